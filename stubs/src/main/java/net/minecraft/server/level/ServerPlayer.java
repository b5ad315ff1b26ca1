// Stand-in for Minecraft's ServerPlayer (see stubs/README.md): plain, not the game.
package net.minecraft.server.level;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.level.BlockEvent;

public class ServerPlayer extends Player {
    private final String name;

    public ServerPlayer(ServerLevel level, String name) {
        super(level);
        this.name = name;
    }

    public ServerLevel m_284548_() {
        return (ServerLevel) level;
    }

    public void m_8999_(ServerLevel target, double x, double y, double z, float yRot, float xRot) {
        level = target;
        target.addFreshEntity(this);
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }

    public void m_213846_(Component message) {
        messages.add(message);
    }

    /** Right-click a block face: the block's use, else place the held block item. */
    public InteractionResult useItemOn(InteractionHand hand, BlockPos pos, Direction face) {
        // Unlike the game, no PlayerInteractEvent.RightClickBlock is posted before the block's use
        // or the placement.
        ItemStack stack = m_21120_(hand);
        BlockState clicked = level.m_8055_(pos);
        boolean skipUse = m_6047_() && (!m_21205_().m_41619_() || !m_21206_().m_41619_());
        if (!skipUse) {
            InteractionResult result = clicked.m_60734_().m_6227_(clicked, level, pos, this, hand,
                    new BlockHitResult(new Vec3(pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5), face, pos, false));
            if (result.m_19077_()) {
                return result;
            }
        }
        if (!(stack.m_41720_() instanceof BlockItem item)) {
            return InteractionResult.PASS;
        }
        BlockPos target = clicked.m_247087_() ? pos : pos.m_121945_(face);
        BlockState old = level.m_8055_(target);
        if (!old.m_247087_()) {
            return InteractionResult.FAIL;
        }
        BlockState placed = item.m_40614_().m_5573_(new BlockPlaceContext(level, this, target));
        if (placed == null) {
            return InteractionResult.FAIL;
        }
        level.m_7731_(target, placed, 11);
        placed.m_60734_().m_6402_(level, target, placed, this, stack);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.EntityPlaceEvent(level, target, placed, this))) {
            level.m_7731_(target, old, 11);
            return InteractionResult.FAIL;
        }
        if (!m_150110_().f_35937_) {
            stack.m_41774_(1);
        }
        return InteractionResult.CONSUME;
    }

    /** Right-click with the held item. */
    public InteractionResult useItem(InteractionHand hand) {
        PlayerInteractEvent.RightClickItem event = new PlayerInteractEvent.RightClickItem(this, hand);
        if (MinecraftForge.EVENT_BUS.post(event)) {
            return event.getCancellationResult();
        }
        ItemStack stack = m_21120_(hand);
        return stack.m_41619_() ? InteractionResult.PASS : stack.m_41720_().m_7203_(level, this, hand).m_19089_();
    }

    /** Break a block; in survival its loot drops unless it requires the correct tool. */
    public boolean destroyBlock(BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(level, pos, state, this))) {
            return false;
        }
        state.m_60734_().m_5707_(level, pos, state, this);
        level.m_46961_(pos, false);
        // Blocks that require the correct tool never drop here, even when that tool is in hand;
        // the game drops them whenever the held tool can harvest them.
        if (!m_150110_().f_35937_ && !state.m_60734_().f_60439_.requiresCorrectToolForDrops) {
            Block.m_49950_(state, level, pos);
        }
        return true;
    }

    /** Toss from the selected slot; a canceled toss loses the item. */
    public void drop(boolean wholeStack) {
        int slot = m_150109_().f_35977_;
        ItemStack stack = m_150109_().m_8020_(slot);
        if (stack.m_41619_()) {
            return;
        }
        ItemStack tossed = stack.m_41777_();
        if (wholeStack || stack.m_41613_() == 1) {
            m_150109_().m_6836_(slot, ItemStack.f_41583_);
        } else {
            stack.m_41774_(1);
            tossed = new ItemStack(stack.m_41720_(), 1);
        }
        m_36176_(tossed, true);
    }

    // throws a stack through ItemTossEvent
    public ItemEntity m_36176_(ItemStack stack, boolean withName) {
        // The item spawns a fixed 1.3 above the feet, with no velocity or pickup delay and with
        // withName ignored; the game spawns it at eye height minus 0.3 and throws it forward.
        ItemEntity entity = new ItemEntity(level, m_20185_(), m_20186_() + 1.3, m_20189_(), stack);
        if (MinecraftForge.EVENT_BUS.post(new ItemTossEvent(entity, this))) {
            return null;
        }
        level.addFreshEntity(entity);
        return entity;
    }

    @Override
    public String toString() {
        return "ServerPlayer[" + name + "]";
    }
}
