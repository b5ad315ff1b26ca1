/*
 * Defines one client key binding for returning from the suitcase, with R as the default key, and
 * registers it when the mod bus fires RegisterKeyMappingsEvent. ClientSuitcaseEvents polls this
 * same static instance every tick.
 */
package com.example.examplemod.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(
        modid = "vertin_mod",
        value = Dist.CLIENT,
        bus = Mod.EventBusSubscriber.Bus.MOD
)
public class ModKeyMappings {

    /**
     * The two strings are translation keys for the binding name and its controls category; players
     * can rebind the key away from R.
     */
    public static final KeyMapping RETURN_FROM_SUITCASE =
            new KeyMapping(
                    "key.vertin_mod.return_from_suitcase",
                    InputConstants.Type.KEYSYM,
                    InputConstants.KEY_R,
                    "key.categories.vertin_mod"
            );

    @SubscribeEvent
    public static void registerKeyMappings(RegisterKeyMappingsEvent event) {
        // Registration has to go through this event; an unregistered mapping would not show in the
        // controls screen.
        event.register(RETURN_FROM_SUITCASE);
    }
}
