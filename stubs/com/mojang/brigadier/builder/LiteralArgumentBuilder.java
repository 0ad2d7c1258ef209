// Stand-in for Brigadier's LiteralArgumentBuilder; the root one, word "", is the dispatcher.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;
import java.util.*;
import java.util.function.*;

/**
 * Acts as node and dispatcher at once, which Brigadier splits across several classes.
 */
public class LiteralArgumentBuilder<S> {
    private final String word;
    private final Map<String, LiteralArgumentBuilder<S>> children = new HashMap<>();
    private Predicate<S> requirement = source -> true;
    private ToIntFunction<CommandContext<S>> command;

    public LiteralArgumentBuilder(String word) { this.word = word; }
    public LiteralArgumentBuilder<S> requires(Predicate<S> requirement) { this.requirement = requirement; return this; }
    public LiteralArgumentBuilder<S> then(LiteralArgumentBuilder<S> child) { children.put(child.word, child); return this; }
    public LiteralArgumentBuilder<S> executes(ToIntFunction<CommandContext<S>> command) { this.command = command; return this; }
    public void register(LiteralArgumentBuilder<S> child) { then(child); }

    /**
     * Failures throw IllegalArgumentException here, where Brigadier's CommandDispatcher throws
     * CommandSyntaxException.
     */
    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> node = this;
        for (String word : input.split(" ")) {
            node = node.children.get(word);
            if (node == null || !node.requirement.test(source)) throw new IllegalArgumentException("Unknown command: " + input);
        }
        if (node.command == null) throw new IllegalArgumentException("Incomplete command: " + input);
        return node.command.applyAsInt(new CommandContext<>(source));
    }
}
