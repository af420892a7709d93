// Stand-in for Minecraft's CreativeModeTab (intermediary class_1761): a title, an icon and contents,
// both built when asked, as the game does when the tab is opened.
package net.minecraft;

import java.util.List;
import java.util.function.Supplier;

public class class_1761 {

    private final class_2561 title;
    private final Supplier<class_1799> icon;
    private final Supplier<List<class_1799>> contents;

    public class_1761(class_2561 title, Supplier<class_1799> icon, Supplier<List<class_1799>> contents) {
        this.title = title;
        this.icon = icon;
        this.contents = contents;
    }

    public class_2561 getDisplayName() {
        return title;
    }

    public class_1799 getIconItem() {
        // Minecraft caches the icon; this rebuilds it.
        return icon.get();
    }

    public List<class_1799> getDisplayItems() {
        return contents.get();
    }
}
