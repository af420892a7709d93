// Small working replacement (stubs/) for the Stope library's BuiltinPacks: a resource pack shipped in
// the mod's jar at resourcepacks/<packId>, with the title the pack list shows, kept for the host to read.
// A folder without a pack.mcmeta is no pack: it is logged and not registered.
package us.ixdador.stope.api.client;

import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_2561;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class BuiltinPacks {

    private static final Logger LOG = LoggerFactory.getLogger(BuiltinPacks.class);
    private static final Map<String, Pack> PACKS = new ConcurrentHashMap<>();

    /** A registered pack: its folder in the mod's jar and its title. */
    public record Pack(String folder, class_2561 title) {
    }

    private BuiltinPacks() {
    }

    public static void register(String modId, String packId, class_2561 title) {
        String folder = "resourcepacks/" + packId;
        if (BuiltinPacks.class.getResource("/" + folder + "/pack.mcmeta") == null) {
            LOG.warn("{} has no {}/pack.mcmeta; the pack {} is not registered", modId, folder, packId);
            return;
        }
        PACKS.put(packId, new Pack(folder, title));
    }

    public static Optional<Pack> pack(String packId) {
        return Optional.ofNullable(PACKS.get(packId));
    }
}
