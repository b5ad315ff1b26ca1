// Stand-in for Minecraft's PlayerModel (see stubs/README.md): plain, not the game.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.LivingEntity;

public class PlayerModel<T extends LivingEntity> {
    /**
     * Minecraft's model has many more parts.
     */
    public final ModelPart f_102808_ = new ModelPart(0.0F, 0.0F, 0.0F);
}
