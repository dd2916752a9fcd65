/*
 * Drives the player's sound effects frame by frame: a walk sound restarted in short slices while
 * the player steps, an attack sound on each attacking frame, and a damage sound on the frame
 * damage lands.
 */
package com.prilevel.core.model.player;

import com.prilevel.core.model.Attack;
import com.prilevel.core.model.world.World;
import com.prilevel.framework.model.Behaviour;

public class PlayerSfxBehaviour implements Behaviour<PlayerSfx> {

    /**
     * -1 marks that no walk sound is playing; this state belongs to the behaviour, so one playback
     * is tracked for all components it is applied to.
     */
    private long walkPlaybackId;
    private float walkPlaybackTime;
    private float walkPlaybackLength;
    private final World world;

    public PlayerSfxBehaviour(World world){
        walkPlaybackId = -1;
        walkPlaybackTime = 0;
        walkPlaybackLength = 0.5f;
        this.world = world;
    }

    @Override
    public Class<? extends PlayerSfx> getComponentType() {
        return PlayerSfx.class;
    }

    @Override
    public void apply(PlayerSfx component, float dt) {

        if(walkPlaybackId!=-1){
            // Each playback is cut after about 0.5 seconds, and if the player is still stepping,
            // the check below starts a new one in the same frame.
            if(walkPlaybackTime>=walkPlaybackLength){
                component.getWalkSound().get().stop(walkPlaybackId);
                walkPlaybackId = -1;
                walkPlaybackTime = 0;
            }
            else{
                walkPlaybackTime+=dt;
            }
        }

        if(component.getStep().len()>0){
            if(walkPlaybackId==-1){
                walkPlaybackId = component.getWalkSound().play();
                walkPlaybackTime = 0;
            }
        }
        else if(walkPlaybackId!=-1){
            component.getWalkSound().get().stop(walkPlaybackId);
            walkPlaybackId = -1;
        }

        if(component.getAttack().getState()==Attack.AttackState.ATTACKING){
            component.getAttackSound().play();
        }

        // Exact float equality, so the sound fires only on the frame whose world time matches the
        // recorded damage time.
        if(component.getReceiveDamageTime()==world.getTime()){
            component.getDamageSound().play();
        }
    }
}
