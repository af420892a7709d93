// Stand-in for Minecraft's BlockBehaviour (intermediary class_4970) and its Properties (class_2251):
// only what the stand-in blocks read, namely collision, tags and the fluid a block holds.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

public abstract class class_4970 {

    final boolean hasCollision;
    final Set<class_6862<class_2248>> tags;
    final class_3610 fluid;

    protected class_4970(class_2251 properties) {
        this.hasCollision = properties.hasCollision;
        this.tags = Set.copyOf(properties.tags);
        this.fluid = properties.fluid;
    }

    /** Properties. */
    public static class class_2251 {

        private boolean hasCollision = true;
        private final Set<class_6862<class_2248>> tags = new HashSet<>();
        private class_3610 fluid = class_3610.EMPTY;

        public static class_2251 of() {
            return new class_2251();
        }

        public class_2251 noCollission() {
            hasCollision = false;
            return this;
        }

        /** Puts the block in a block tag, as Minecraft's data tags would. */
        public class_2251 tag(class_6862<class_2248> tag) {
            tags.add(tag);
            return this;
        }

        public class_2251 fluid(class_3610 fluid) {
            this.fluid = fluid;
            return this;
        }
    }
}
