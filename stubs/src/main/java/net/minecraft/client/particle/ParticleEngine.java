// Stand-in for Minecraft's ParticleEngine (see stubs/README.md): plain, not the game.
package net.minecraft.client.particle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;

public class ParticleEngine {
    /** The providers registered through RegisterParticleProvidersEvent, by type. */
    public static final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    // made with the provider registered for its type; none registered: nothing
    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> void add(T options, ClientLevel level, double x, double y, double z, double dx, double dy, double dz) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.m_6012_());
        if (provider != null) {
            // A null particle is added too; Minecraft skips it.
            particles.add(provider.m_6966_(options, level, x, y, z, dx, dy, dz));
        }
    }

    public void tick() {
        particles.forEach(Particle::m_5989_);
        particles.removeIf(p -> !p.m_107276_());
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
