// Stand-in for Forge's RegisterKeyMappingsEvent (see stubs/README.md): plain, not Forge.
package net.minecraftforge.client.event;

import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraftforge.eventbus.api.Event;

public class RegisterKeyMappingsEvent extends Event {
    public void register(KeyMapping mapping) {
        Minecraft.keyMappings.add(mapping);
    }
}
