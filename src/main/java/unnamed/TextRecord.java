/*
 * Immutable value record of a name, text, tafseer, type and order, with field-by-field equality, a
 * matching hash and a readable toString.
 */
package unnamed;

public final class TextRecord {
    public final String name;
    public final int order;
    public final String tafseer;
    public final String text;
    public final int type;

    public TextRecord(String name, String text, String tafseer, int type, int order) {
        // Rejects a null name with NullPointerException.
        name.getClass();
        this.name = name;
        this.text = text;
        this.tafseer = tafseer;
        this.type = type;
        this.order = order;
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringFormatter.builderOf("Text(name=", this.name, ", text=", this.text, ", tafseer=");
        builder.append(this.tafseer);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", order=");
        return StringFormat.finish(builder, this.order, ")");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TextRecord)) {
            return false;
        }
        TextRecord textRecord = (TextRecord) obj;
        // name and tafseer are compared through Preconditions.equal, while text is dereferenced
        // directly, so equals expects a non-null text.
        return Preconditions.equal(this.name, textRecord.name) && this.text.equals(textRecord.text) && Preconditions.equal(this.tafseer, textRecord.tafseer) && this.type == textRecord.type && this.order == textRecord.order;
    }

    @Override
    public final int hashCode() {
        // Combines name, text, tafseer (0 when null), type and order, in that order, with
        // multiplier 31 through the StringFormatter helpers.
        int hash = StringFormatter.hashString(this.text, this.name.hashCode() * 31, 31);
        String tafseer = this.tafseer;
        return Integer.hashCode(this.order) + StringFormatter.hashInt(this.type, (hash + (tafseer == null ? 0 : tafseer.hashCode())) * 31, 31);
    }
}
