/*
 * Builds a six-block spinning wheel, three wide and two tall, out of one block type whose PART
 * property marks each cell's place. Placement starts from the bottom-centre master: m_5573_ checks
 * all six cells and picks the facing, then m_6402_ writes the other five parts around it. The left
 * and right columns are found by stepping along `right`, which is derived from facing, so facing
 * must be identical in every part. Breaking any part resolves the master through getMasterPos and
 * then clears the other cells. Each cell also tracks whether it holds water.
 */
package com.example.examplemod.block;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.SimpleWaterloggedBlock;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.level.block.state.properties.IntegerProperty;
import net.minecraft.world.level.material.FluidState;
import net.minecraft.world.level.material.Fluids;
import net.minecraft.world.level.material.PushReaction;

public class SpinningWheelBlock extends HorizontalDirectionalBlock implements SimpleWaterloggedBlock {
    
    // Parts of the 3x2 structure: 0-2 bottom row (left, center, right), 3-5 top row; part 1 is the master block
    public static final IntegerProperty PART = IntegerProperty.m_61631_("part", 0, 5);
    /**
     * Stored separately for each cell, so a wheel can be partly submerged.
     */
    public static final BooleanProperty WATERLOGGED = BooleanProperty.m_61465_("waterlogged");
    
    public SpinningWheelBlock(BlockBehaviour.Properties properties) {
        super(properties);
        // The default is the master part (1) facing NORTH and dry, matching what m_5573_ returns
        // before it sets facing and water.
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(f_54117_, Direction.NORTH)
            .m_61124_(PART, 1)
            .m_61124_(WATERLOGGED, false));
    }
    
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        Level level = context.m_43725_();
        BlockPos pos = context.m_8083_();
        // The wheel faces the opposite direction to the value the context reports, and every
        // offset below is measured from this facing.
        Direction facing = context.m_8125_().m_122424_();
        
        Direction right = facing.m_122427_();
        BlockPos bottomLeft = pos.m_121945_(right.m_122424_());
        BlockPos bottomCenter = pos;
        BlockPos bottomRight = pos.m_121945_(right);
        BlockPos topLeft = bottomLeft.m_7494_();
        BlockPos topCenter = bottomCenter.m_7494_();
        BlockPos topRight = bottomRight.m_7494_();
        
        // All six cells must pass canReplace; if even one fails, null is returned and nothing is
        // placed, so a partial wheel is never started.
        if (canReplace(level, bottomLeft) && canReplace(level, bottomCenter) && canReplace(level, bottomRight) &&
            canReplace(level, topLeft) && canReplace(level, topCenter) && canReplace(level, topRight)) {
            // Only the master's own cell is tested here; each other part checks its own cell later
            // in placePart.
            boolean waterlogged = level.m_6425_(bottomCenter).m_76152_() == Fluids.f_76193_;
            return this.m_49966_()
                .m_61124_(f_54117_, facing)
                .m_61124_(PART, 1)
                .m_61124_(WATERLOGGED, waterlogged);
        }
        return null;
    }
    
    @Override
    public void m_6402_(Level level, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        super.m_6402_(level, pos, state, placer, stack);
        
        // The five extra parts are written only when level.f_46443_ is false. The master is
        // already at pos, so it is skipped in the calls below.
        if (!level.f_46443_) {
            Direction facing = state.m_61143_(f_54117_);
            Direction right = facing.m_122427_();
            BlockPos bottomLeft = pos.m_121945_(right.m_122424_());
            BlockPos bottomCenter = pos;
            BlockPos bottomRight = pos.m_121945_(right);
            BlockPos topLeft = bottomLeft.m_7494_();
            BlockPos topCenter = bottomCenter.m_7494_();
            BlockPos topRight = bottomRight.m_7494_();
            
            placePart(level, bottomLeft, facing, 0);
            placePart(level, bottomRight, facing, 2);
            placePart(level, topLeft, facing, 3);
            placePart(level, topCenter, facing, 4);
            placePart(level, topRight, facing, 5);
        }
    }
    
    /**
     * Places one non-master part with the shared facing and its own water flag, using update flag
     * 3.
     */
    private void placePart(Level level, BlockPos pos, Direction facing, int part) {
        boolean waterlogged = level.m_6425_(pos).m_76152_() == Fluids.f_76193_;
        BlockState state = this.m_49966_()
            .m_61124_(f_54117_, facing)
            .m_61124_(PART, part)
            .m_61124_(WATERLOGGED, waterlogged);
        level.m_7731_(pos, state, 3);
    }
    
    /**
     * The check uses only the current state at pos, so it does not look at entities or at other
     * parts of the same wheel.
     */
    private boolean canReplace(Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        return state.m_247087_();
    }
    
    // Finds the bottom-center master block from any part's position
    private BlockPos getMasterPos(BlockPos pos, BlockState state) {
        int part = state.m_61143_(PART);
        Direction facing = state.m_61143_(f_54117_);
        Direction right = facing.m_122427_();
        BlockPos masterPos;
        
        switch (part) {
            case 0:
                masterPos = pos.m_121945_(right);
                break;
            case 2:
                masterPos = pos.m_121945_(right.m_122424_());
                break;
            case 3:
                masterPos = pos.m_7495_().m_121945_(right);
                break;
            case 4:
                masterPos = pos.m_7495_();
                break;
            case 5:
                masterPos = pos.m_7495_().m_121945_(right.m_122424_());
                break;
            case 1:
            default:
                masterPos = pos;
                break;
        }
        return masterPos;
    }
    
    @Override
    public void m_5707_(Level level, BlockPos pos, BlockState state, Player player) {
        if (!level.f_46443_) {
            BlockPos masterPos = getMasterPos(pos, state);
            BlockState masterState = level.m_8055_(masterPos);
            // The master is checked because a part may be left over after its master has already
            // been replaced by another block. In that case nothing else is removed.
            if (masterState.m_60713_(this)) {
                // When a non-master part is broken, the master is broken through m_46953_ with
                // true and the player. The cell being broken itself is left to super.
                if (!pos.equals(masterPos)) {
                    level.m_46953_(masterPos, true, player);
                }
                removeOtherParts(level, masterPos, masterState);
            }
        }
        super.m_5707_(level, pos, state, player);
    }
    
    /**
     * The six cells are rebuilt from the master's own facing, not from the broken part's, and the
     * master's cell is skipped because the caller handles it.
     */
    private void removeOtherParts(Level level, BlockPos masterPos, BlockState masterState) {
        Direction facing = masterState.m_61143_(f_54117_);
        Direction right = facing.m_122427_();
        BlockPos bottomLeft = masterPos.m_121945_(right.m_122424_());
        BlockPos bottomCenter = masterPos;
        BlockPos bottomRight = masterPos.m_121945_(right);
        BlockPos topLeft = bottomLeft.m_7494_();
        BlockPos topCenter = masterPos.m_7494_();
        BlockPos topRight = bottomRight.m_7494_();
        BlockPos[] allPositions = {bottomLeft, bottomCenter, bottomRight, topLeft, topCenter, topRight};
        for (BlockPos pos : allPositions) {
            if (pos.equals(masterPos)) {
                continue;
            }
            BlockState state = level.m_8055_(pos);
            // Only cells that still hold this block are removed, so a block that has since taken a
            // part's place is left alone.
            if (state.m_60713_(this)) {
                level.m_46961_(pos, false);
            }
        }
    }
    
    @Override
    public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        // Always true, so the wheel can stay in place whatever its neighbours or support.
        return true;
    }
    
    @Override
    public FluidState m_5888_(BlockState state) {
        // A waterlogged cell reports water from m_76068_(false); a dry cell falls back to the
        // parent's fluid state.
        return state.m_61143_(WATERLOGGED) ? Fluids.f_76193_.m_76068_(false) : super.m_5888_(state);
    }
    
    @Override
    public BlockState m_7417_(BlockState state, Direction direction, BlockState neighborState, LevelAccessor level, BlockPos pos, BlockPos neighborPos) {
        if (state.m_61143_(WATERLOGGED)) {
            // For waterlogged cells, the water fluid is passed to m_186469_ with its m_6718_ value
            // for this level before the normal neighbour update runs.
            level.m_186469_(pos, Fluids.f_76193_, Fluids.f_76193_.m_6718_(level));
        }
        return super.m_7417_(state, direction, neighborState, level, pos, neighborPos);
    }
    
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // Every property that m_61124_ sets in this class must be listed here, or the state change
        // fails at runtime.
        builder.m_61104_(f_54117_, PART, WATERLOGGED);
    }
    
    @Override
    public PushReaction getPistonPushReaction(BlockState state) {
        // Pistons cannot move any part, which keeps the six cells from being split apart.
        return PushReaction.BLOCK;
    }
}
