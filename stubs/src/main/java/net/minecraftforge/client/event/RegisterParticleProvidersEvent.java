// Stand-in for Forge's RegisterParticleProvidersEvent (see stubs/README.md): plain, not Forge.
package net.minecraftforge.client.event;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.particle.ParticleEngine;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.fml.StandInHost;
import net.minecraftforge.registries.ForgeRegistries;

public class RegisterParticleProvidersEvent extends Event {
    // reads assets/<ns>/particles/<name>.json; missing, the resource load fails
    public <T extends ParticleOptions> void registerSpriteSet(ParticleType<T> type, ParticleEngine.SpriteParticleRegistration<T> registration) {
        ResourceLocation id = ForgeRegistries.PARTICLE_TYPES.getKey(type);
        JsonObject json = StandInHost.json("assets/" + id.m_135827_() + "/particles/" + id.m_135815_() + ".json");
        if (json == null) {
            throw new IllegalStateException("Missing texture list for particle " + id);
        }
        List<ResourceLocation> textures = new ArrayList<>();
        for (JsonElement t : json.getAsJsonArray("textures")) {
            textures.add(ResourceLocation.m_135820_(t.getAsString()));
        }
        // The provider is built at once over a sprite set of the listed names; in Forge the
        // registration is kept and its sprites are filled when resources load.
        ParticleEngine.providers.put(type, registration.create(new SpriteSet(textures)));
    }
}
