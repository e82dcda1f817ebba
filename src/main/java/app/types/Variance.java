package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Variance {
    IN("in"),
    OUT("out"),
    INV("");

    @org.jetbrains.annotations.NotNull
    private final String symbol;

    Variance(String symbol) {
        this.symbol = symbol;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        // Returns the symbol verbatim, so IN prints as "in" and OUT as "out".
        return symbol;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
