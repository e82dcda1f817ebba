package app.types;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum Variance {
    IN("in"),
    OUT("out"),
    INV("");

    @M1.l
    private final String symbol;

    Variance(String symbol) {
        this.symbol = symbol;
    }

    @Override
    @M1.l
    public String toString() {
        // Returns the symbol verbatim, so IN prints as "in" and OUT as "out".
        return symbol;
    }

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
}
