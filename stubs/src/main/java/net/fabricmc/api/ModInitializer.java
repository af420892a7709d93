// Stand-in for the Fabric loader's ModInitializer: the common entrypoint.
package net.fabricmc.api;

public interface ModInitializer {

    void onInitialize();
}
