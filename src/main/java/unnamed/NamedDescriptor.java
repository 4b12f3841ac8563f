/*
 * Abstract pairing of a name and a description string, whose text form is describe(), which
 * toString() returns. ColonEntry joins the two with ':' and PlainEntry simply concatenates them,
 * so name 'foo' and description 'bar' give 'foo:bar' and 'foobar'. Both subclasses compare by both
 * strings and use a 31-based hash. Because equals tests the exact subclass, a ColonEntry never
 * equals a PlainEntry holding the same strings.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NamedDescriptor {

    public static final class ColonEntry extends NamedDescriptor {
        public final String description;
        public final String name;

        /**
         * Both arguments pass through Intrinsics.checkNotNullParameter before the fields are set, and the description is
         * reported as desc.
         */
        public ColonEntry(String name, String description) {
            super(null);
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(description, "desc");
            this.name = name;
            this.description = description;
        }

        @Override
        public String describe() {
            StringBuilder sb = new StringBuilder();
            sb.append(getName());
            sb.append(':');
            sb.append(getDescription());
            return sb.toString();
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        @Override
        public String getName() {
            return this.name;
        }

        /**
         * Final accessors that return the same fields as getName and getDescription.
         */
        public final String rawName() {
            return this.name;
        }

        public final String rawDescription() {
            return this.description;
        }

        @Override
        public boolean equals(Object obj) {
            // Checks identity first, then instanceof (which also rejects null), then compares name
            // and description with Intrinsics.areEqual.
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ColonEntry)) {
                return false;
            }
            ColonEntry colonEntry = (ColonEntry) obj;
            if (Intrinsics.areEqual(getName(), colonEntry.getName())) {
                return Intrinsics.areEqual(getDescription(), colonEntry.getDescription());
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Matches equals, e.g. hashes 1 and 2 give 31 + 2 = 33; overflow wraps as usual for
            // int.
            return (getName().hashCode() * 31) + getDescription().hashCode();
        }
    }

    /**
     * Subclasses call this with null; the marker is ignored and the no-arg constructor runs.
     */
    public NamedDescriptor(DefaultConstructorMarker marker) {
        this();
    }

    public NamedDescriptor() {
    }

    public abstract String describe();

    public abstract String getDescription();

    public abstract String getName();

    public static final class PlainEntry extends NamedDescriptor {
        public final String description;
        public final String name;

        public PlainEntry(String name, String description) {
            super(null);
            // Same null checks as ColonEntry's constructor, with the description again reported as
            // desc.
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(description, "desc");
            this.name = name;
            this.description = description;
        }

        /**
         * There is no separator, so ('ab', 'c') and ('a', 'bc') describe identically even though
         * they are unequal.
         */
        @Override
        public String describe() {
            StringBuilder sb = new StringBuilder();
            sb.append(getName());
            sb.append(getDescription());
            return sb.toString();
        }

        @Override
        public String getDescription() {
            return this.description;
        }

        @Override
        public String getName() {
            return this.name;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof PlainEntry)) {
                return false;
            }
            PlainEntry plainEntry = (PlainEntry) obj;
            if (Intrinsics.areEqual(getName(), plainEntry.getName())) {
                return Intrinsics.areEqual(getDescription(), plainEntry.getDescription());
            }
            return false;
        }

        @Override
        public int hashCode() {
            return (getName().hashCode() * 31) + getDescription().hashCode();
        }
    }

    /**
     * This method is final, so subclasses change their text only by overriding describe().
     */
    @Override
    public final String toString() {
        return describe();
    }
}
