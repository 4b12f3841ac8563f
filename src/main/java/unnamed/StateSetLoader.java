/*
 * Parses a StateSet XML element into States, each holding a default constraints resource and
 * size-bounded Variants, then picks a constraints id for a state at a given width and height. The
 * constructor parses once. States are keyed by id in a SparseArray, and each Variant is attached
 * to the most recently parsed State. getTargetState keeps the current id when it is still valid
 * and otherwise prefers the last matching Variant. resolveTargetState and getNextState take the
 * first match instead, and all of them fall back to the State's default.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.SparseArray;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class StateSetLoader {
    /**
     * Resource id from the defaultState attribute, or -1 when it is absent.
     */
    public int defaultState;

    public int currentStateId;

    /**
     * While this stays -1, resolveTargetState skips indexing the variant list and always searches
     * for a match.
     */
    public int defaultVariantId;

    /**
     * A later State with the same id replaces the earlier one.
     */
    public SparseArray states;

    public SparseArray variantSets;

    public StateSetLoader(Context context, XmlPullParser xmlPullParser) {
        this.defaultState = -1;
        this.currentStateId = -1;
        this.defaultVariantId = -1;
        this.states = new SparseArray();
        this.variantSets = new SparseArray();
        parseStateSet(context, xmlPullParser);
    }

    /**
     * i is the current constraints id, i2 the requested state id, and f and f2 the width and
     * height; -1 in either size skips size matching.
     */
    public int getTargetState(int i, int i2, float f, float f2) {
        State state = (State) this.states.get(i2);
        if (state == null) {
            return i2;
        }
        // Without a size, the current id is kept if it is the State's default or any Variant's
        // constraints id; otherwise the default is used.
        if (f == -1.0f || f2 == -1.0f) {
            if (state.defaultVariant == i) {
                return i;
            }
            Iterator it = state.variants.iterator();
            while (it.hasNext()) {
                if (i == ((Variant) it.next()).constraintsId) {
                    return i;
                }
            }
            return state.defaultVariant;
        }
        // With a size, the last matching Variant wins unless the current id matches first. For
        // example, with Variants 10 and 20 both matching and current id 5, the result is 20; with
        // current id 10, 10 is returned at once.
        Iterator it2 = state.variants.iterator();
        Variant next = null;
        while (it2.hasNext()) {
            Variant variant = (Variant) it2.next();
            if (variant.matches(f, f2)) {
                if (i == variant.constraintsId) {
                    return i;
                }
                next = variant;
            }
        }
        return next != null ? next.constraintsId : state.defaultVariant;
    }

    public final void parseStateSet(Context context, XmlPullParser xmlPullParser) {
        // Reads the defaultState attribute from the StateSet element itself before walking its
        // children.
        TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), R.styleable.StateSet);
        int indexCount = typedArrayObtainStyledAttributes.getIndexCount();
        for (int i = 0; i < indexCount; i++) {
            int index = typedArrayObtainStyledAttributes.getIndex(i);
            if (index == R.styleable.StateSet_defaultState) {
                this.defaultState = typedArrayObtainStyledAttributes.getResourceId(index, this.defaultState);
            }
        }
        typedArrayObtainStyledAttributes.recycle();
        try {
            State state = null;
            // Event codes follow XmlPullParser: 0 start document, 1 end document, 2 start tag, 3
            // end tag. The loop ends at the end of the document or at the closing StateSet tag.
            for (int eventType = xmlPullParser.getEventType(); eventType != 1; eventType = xmlPullParser.next()) {
                if (eventType == 0) {
                    xmlPullParser.getName();
                } else if (eventType == 2) {
                    String name = xmlPullParser.getName();
                    // 65535 marks an unknown tag. LayoutDescription and StateSet get codes but no
                    // action, so only State (1) and Variant (3) build objects.
                    char c = 65535;
                    switch (name) {
                        case "LayoutDescription":
                            c = 0;
                            break;
                        case "State":
                            c = 1;
                            break;
                        case "StateSet":
                            c = 2;
                            break;
                        case "Variant":
                            c = 3;
                            break;
                    }
                    if (c == 1) {
                        state = new State(context, xmlPullParser);
                        this.states.put(state.id, state);
                    } else if (c == 3) {
                        Variant variant = new Variant(context, xmlPullParser);
                        // A Variant that appears before any State is parsed but then dropped.
                        if (state != null) {
                            state.addVariant(variant);
                        }
                    }
                } else if (eventType == 3 && "StateSet".equals(xmlPullParser.getName())) {
                    return;
                }
            }
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        } catch (IOException e2) {
            e2.printStackTrace();
        }
    }

    /**
     * The ints become the state id, width and height, with -1 as the current id. For example,
     * getNextState(7, 1080, 1920) returns the first Variant of State 7 that matches 1080 by 1920,
     * or State 7's default.
     */
    public int getNextState(int i, int i2, int i3) {
        return resolveTargetState(-1, i, i2, i3);
    }

    public int resolveTargetState(int i, int i2, float f, float f2) {
        State state;
        // A change of state returns the first matching Variant's constraints id, the default when
        // none match, or -1 for an unknown state.
        if (i != i2) {
            State state2 = (State) this.states.get(i2);
            if (state2 == null) {
                return -1;
            }
            int iFindMatchingVariant = state2.findMatchingVariant(f, f2);
            return iFindMatchingVariant == -1 ? state2.defaultVariant : ((Variant) state2.variants.get(iFindMatchingVariant)).constraintsId;
        }
        // With no change requested, -1 selects the State with the lowest key; otherwise the State
        // stored at currentStateId is used.
        if (i2 == -1) {
            state = (State) this.states.valueAt(0);
        } else {
            state = (State) this.states.get(this.currentStateId);
        }
        if (state == null) {
            return -1;
        }
        // Here i also serves as an index into the variant list; while defaultVariantId is -1, the
        // short-circuit skips that lookup.
        if (this.defaultVariantId == -1 || !((Variant) state.variants.get(i)).matches(f, f2)) {
            int iFindMatchingVariant2 = state.findMatchingVariant(f, f2);
            // If the first match's index equals i, i is returned; otherwise the result is the
            // default when nothing matches, or that Variant's constraints id.
            if (i == iFindMatchingVariant2) {
                return i;
            }
            if (iFindMatchingVariant2 == -1) {
                return state.defaultVariant;
            }
            return ((Variant) state.variants.get(iFindMatchingVariant2)).constraintsId;
        }
        return i;
    }

    /**
     * One size-bounded alternative within a State; each bound is NaN when not given.
     */
    public static class Variant {
        public int constraintsId = -1;

        public boolean constraintsIsLayout = false;
        public float heightLessThan;
        public float heightMoreThan;
        public float widthLessThan;
        public float widthMoreThan;

        public Variant(Context context, XmlPullParser xmlPullParser) {
            this.widthMoreThan = Float.NaN;
            this.heightMoreThan = Float.NaN;
            this.widthLessThan = Float.NaN;
            this.heightLessThan = Float.NaN;
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), R.styleable.Variant);
            int indexCount = typedArrayObtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = typedArrayObtainStyledAttributes.getIndex(i);
                if (index == R.styleable.Variant_constraints) {
                    // Without a constraints attribute, constraintsId stays -1. A resource of type
                    // layout sets constraintsIsLayout, and the looked-up resource name is
                    // discarded.
                    int resourceId = typedArrayObtainStyledAttributes.getResourceId(index, this.constraintsId);
                    this.constraintsId = resourceId;
                    String resourceTypeName = context.getResources().getResourceTypeName(this.constraintsId);
                    context.getResources().getResourceName(this.constraintsId);
                    if ("layout".equals(resourceTypeName)) {
                        this.constraintsIsLayout = true;
                    }
                } else if (index == R.styleable.Variant_region_heightLessThan) {
                    // getDimension yields pixels, so every bound is in pixels.
                    this.heightLessThan = typedArrayObtainStyledAttributes.getDimension(index, this.heightLessThan);
                } else if (index == R.styleable.Variant_region_heightMoreThan) {
                    this.heightMoreThan = typedArrayObtainStyledAttributes.getDimension(index, this.heightMoreThan);
                } else if (index == R.styleable.Variant_region_widthLessThan) {
                    this.widthLessThan = typedArrayObtainStyledAttributes.getDimension(index, this.widthLessThan);
                } else if (index == R.styleable.Variant_region_widthMoreThan) {
                    this.widthMoreThan = typedArrayObtainStyledAttributes.getDimension(index, this.widthMoreThan);
                }
            }
            typedArrayObtainStyledAttributes.recycle();
        }

        /**
         * Every bound that is set must hold, with both ends inclusive. For example, widthMoreThan
         * 600 accepts width 600 but rejects 599. A Variant with no bounds matches any size, and a
         * NaN size passes every check because NaN comparisons are false.
         */
        public boolean matches(float f, float f2) {
            if (!Float.isNaN(this.widthMoreThan) && f < this.widthMoreThan) {
                return false;
            }
            if (!Float.isNaN(this.heightMoreThan) && f2 < this.heightMoreThan) {
                return false;
            }
            if (!Float.isNaN(this.widthLessThan) && f > this.widthLessThan) {
                return false;
            }
            return Float.isNaN(this.heightLessThan) || f2 <= this.heightLessThan;
        }
    }

    public static class State {
        public int defaultVariant;
        public int id;
        public ArrayList variants;
        public boolean constraintsIsLayout;

        public State(Context context, XmlPullParser xmlPullParser) {
            this.variants = new ArrayList();
            this.defaultVariant = -1;
            this.constraintsIsLayout = false;
            TypedArray typedArrayObtainStyledAttributes = context.obtainStyledAttributes(Xml.asAttributeSet(xmlPullParser), R.styleable.State);
            int indexCount = typedArrayObtainStyledAttributes.getIndexCount();
            for (int i = 0; i < indexCount; i++) {
                int index = typedArrayObtainStyledAttributes.getIndex(i);
                if (index == R.styleable.State_android_id) {
                    // Without an android:id the id stays 0, so such States share key 0.
                    this.id = typedArrayObtainStyledAttributes.getResourceId(index, this.id);
                } else if (index == R.styleable.State_constraints) {
                    // -1 when the constraints attribute is missing.
                    int resourceId = typedArrayObtainStyledAttributes.getResourceId(index, this.defaultVariant);
                    this.defaultVariant = resourceId;
                    String resourceTypeName = context.getResources().getResourceTypeName(this.defaultVariant);
                    context.getResources().getResourceName(this.defaultVariant);
                    if ("layout".equals(resourceTypeName)) {
                        this.constraintsIsLayout = true;
                    }
                }
            }
            typedArrayObtainStyledAttributes.recycle();
        }

        public void addVariant(Variant variant) {
            this.variants.add(variant);
        }

        /**
         * Index of the first matching Variant in document order, or -1 when none matches.
         */
        public int findMatchingVariant(float f, float f2) {
            for (int i = 0; i < this.variants.size(); i++) {
                if (((Variant) this.variants.get(i)).matches(f, f2)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
