/*
 * A one-block suitcase that faces one of four horizontal directions and flips between closed and
 * open when used. The OPEN flag and the facing together choose its outline. The same outline is
 * also used for collision. When closed, it is a half-height box. When open, it is a lower base
 * plus a flat lid that reaches 14 units past the block on the side opposite its facing. Rotation
 * and mirroring change only the facing.
 */
package com.example.examplemod.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class SuitcaseBlock extends HorizontalDirectionalBlock {
    
    /**
     * Toggled by m_6227_ and read by m_5940_ to choose the shape.
     */
    public static final BooleanProperty OPEN = BooleanProperty.m_61465_("open");
    
    /**
     * Full width and depth, 8 units tall out of 16.
     */
    private static final VoxelShape CLOSED_SHAPE = Block.m_49796_(0, 0, 0, 16, 8, 16);
    
    // Open shapes: the base plus the lid lying flat beside it
    private static final VoxelShape OPEN_NORTH = Shapes.m_83110_(
        Block.m_49796_(0, 0, 0, 16, 5, 16),
        Block.m_49796_(0, 0, 16, 16, 4, 30)
    );
    
    /**
     * A mirror of OPEN_NORTH: the lid spans z -14 to 0.
     */
    private static final VoxelShape OPEN_SOUTH = Shapes.m_83110_(
        Block.m_49796_(0, 0, 0, 16, 5, 16),
        Block.m_49796_(0, 0, -14, 16, 4, 0)
    );
    
    /**
     * The lid lies on the negative-x side, spanning x -14 to 0.
     */
    private static final VoxelShape OPEN_EAST = Shapes.m_83110_(
        Block.m_49796_(0, 0, 0, 16, 5, 16),
        Block.m_49796_(-14, 0, 0, 0, 4, 16)
    );
    
    /**
     * The lid lies on the positive-x side, spanning x 16 to 30.
     */
    private static final VoxelShape OPEN_WEST = Shapes.m_83110_(
        Block.m_49796_(0, 0, 0, 16, 5, 16),
        Block.m_49796_(16, 0, 0, 30, 4, 16)
    );
    
    public SuitcaseBlock(BlockBehaviour.Properties properties) {
        super(properties);
        this.m_49959_(this.f_49792_.m_61090_()
            .m_61124_(f_54117_, Direction.NORTH)
            .m_61124_(OPEN, false));
    }
    
    @Nullable
    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The suitcase faces opposite to the direction the context reports, and it is always
        // placed closed.
        Direction facing = context.m_8125_().m_122424_();
        return this.m_49966_().m_61124_(f_54117_, facing).m_61124_(OPEN, false);
    }
    
    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hitResult) {
        // When m_6047_ is true the click returns PASS and the state stays as it is.
        if (player.m_6047_()) {
            return InteractionResult.PASS;
        }
        
        boolean newOpen = !state.m_61143_(OPEN);
        
        // The new state is written only when level.f_46443_ is false. The result below is still
        // built from that same flag on both sides.
        if (!level.f_46443_) {
            BlockState newState = state.m_61124_(OPEN, newOpen);
            level.m_7731_(pos, newState, 3);
        }
        
        return InteractionResult.m_19078_(level.f_46443_);
    }
    
    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        boolean open = state.m_61143_(OPEN);
        
        // Closed suitcases use a single shape whatever their facing.
        if (!open) {
            return CLOSED_SHAPE;
        }
        
        Direction direction = state.m_61143_(f_54117_);
        VoxelShape shape;
        
        // Any facing not matched by a case, including NORTH, falls back to OPEN_NORTH.
        switch (direction) {
            case SOUTH:
                shape = OPEN_SOUTH;
                break;
            case EAST:
                shape = OPEN_EAST;
                break;
            case WEST:
                shape = OPEN_WEST;
                break;
            case NORTH:
            default:
                shape = OPEN_NORTH;
                break;
        }
        
        return shape;
    }
    
    @Override
    public VoxelShape m_5939_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) {
        // Collision reuses the outline, so the open lid that reaches into the next cell is solid
        // as well.
        return m_5940_(state, level, pos, context);
    }
    
    @Override
    public BlockState m_6843_(BlockState state, Rotation rotation) {
        // Only the facing turns; OPEN is carried over unchanged.
        return state.m_61124_(f_54117_, rotation.m_55954_(state.m_61143_(f_54117_)));
    }
    
    @Override
    public BlockState m_6943_(BlockState state, Mirror mirror) {
        // The mirror is turned into a rotation of the current facing and applied through m_60717_.
        return state.m_60717_(mirror.m_54846_(state.m_61143_(f_54117_)));
    }
    
    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        // FACING and OPEN must both be listed here for m_61124_ calls on them to succeed.
        builder.m_61104_(f_54117_, OPEN);
    }
}
