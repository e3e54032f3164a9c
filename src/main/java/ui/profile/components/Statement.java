/*
 * An immutable pair of an int title id and a double amount, compared, hashed and printed by both
 * fields.
 */
package ui.profile.components;

public final class Statement {
    private final int titleStringId;
    private final double amount;

    public Statement(int titleStringId, double amount) {
        this.titleStringId = titleStringId;
        this.amount = amount;
    }

    public final double getAmount() {
        return this.amount;
    }

    public final int getTitleStringId() {
        return this.titleStringId;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Statement)) {
            return false;
        }
        Statement that = (Statement) other;
        // Double.compare, unlike ==, treats two NaN amounts as equal and 0.0 and -0.0 as
        // different.
        if (this.titleStringId != that.titleStringId || Double.compare(this.amount, that.amount) != 0) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = Integer.hashCode(this.titleStringId);
        // Combines both fields with a factor of 31. For example, id 1 with amount 0.0 gives 1 * 31
        // + 0 = 31.
        return (hash * 31) + Double.hashCode(this.amount);
    }

    @Override
    public String toString() {
        return "Statement(titleStringId=" + this.titleStringId + ", amount=" + this.amount + ")";
    }
}
