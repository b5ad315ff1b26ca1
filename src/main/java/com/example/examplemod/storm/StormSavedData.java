/*
 * Tracks a repeating storm countdown as an absolute wall-clock deadline plus the syndrome chosen
 * for it, and derives phase flags and 0-to-1 ramp intensities from the time left. Because the
 * deadline is stored rather than a remaining duration, the countdown keeps running while the
 * server is stopped. Callers poll shouldStormEnd and then call startNextCycle, which sets a new
 * deadline four hours ahead and draws a fresh random syndrome.
 */
package com.example.examplemod.storm;

import java.util.Random;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;

public class StormSavedData extends SavedData {
    private static final String DATA_NAME = "vertin_mod_storm_data";

    public static final long STORM_INTERVAL_MS = 4L * 60L * 60L * 1000L;

    public static final long SYNDROME_DURATION_MS = 1L * 60L * 60L * 1000L;
    public static final long CLOUD_EFFECT_MS = 15L * 60L * 1000L;
    public static final long REVERSE_RAIN_EFFECT_MS = 5L * 60L * 1000L;

    private long nextStormTime;
    private StormSyndrome syndrome;

    public StormSavedData() {
        this.nextStormTime = System.currentTimeMillis() + STORM_INTERVAL_MS;
        this.syndrome = randomSyndrome();
        m_77762_();
    }

    public static StormSavedData load(CompoundTag tag) {
        // load starts from a freshly constructed instance, so any missing key keeps that
        // instance's defaults: a deadline four hours from now and a random syndrome.
        StormSavedData data = new StormSavedData();

        if (tag.m_128441_("NextStormTime")) {
            data.nextStormTime = tag.m_128454_("NextStormTime");
        }

        if (tag.m_128441_("Syndrome")) {
            String syndromeName = tag.m_128461_("Syndrome");
            try {
                data.syndrome = StormSyndrome.valueOf(syndromeName);
            } catch (IllegalArgumentException e) {
                data.syndrome = randomSyndrome();
            }
        }

        return data;
    }

    @Override
    public CompoundTag m_7176_(CompoundTag tag) {
        tag.m_128356_("NextStormTime", nextStormTime);
        tag.m_128359_("Syndrome", syndrome.name());
        return tag;
    }

    public static StormSavedData get(ServerLevel level) {
        return level.m_8895_().m_164861_(
                StormSavedData::load,
                StormSavedData::new,
                DATA_NAME
        );
    }

    public long getNextStormTime() {
        return nextStormTime;
    }

    public long getRemainingTime() {
        return nextStormTime - System.currentTimeMillis();
    }

    public StormSyndrome getSyndrome() {
        return syndrome;
    }

    /**
     * The three phases nest. Time left in (0, 1h] is the syndrome phase, (0, 15min] is also the
     * cloud phase, and (0, 5min] is also the reverse-rain phase; all three end once the deadline
     * passes.
     */
    public boolean isSyndromePhase() {
        long remaining = getRemainingTime();
        return remaining > 0 && remaining <= SYNDROME_DURATION_MS;
    }

    public boolean isCloudPhase() {
        long remaining = getRemainingTime();
        return remaining > 0 && remaining <= CLOUD_EFFECT_MS;
    }

    public boolean isReverseRainPhase() {
        long remaining = getRemainingTime();
        return remaining > 0 && remaining <= REVERSE_RAIN_EFFECT_MS;
    }

    public float getCloudIntensity() {
        long remaining = getRemainingTime();

        if (remaining > CLOUD_EFFECT_MS) {
            return 0.0F;
        }

        if (remaining <= 0L) {
            return 1.0F;
        }

        // Ramps linearly from 0 with fifteen minutes left to 1 at the deadline. For example, 6
        // minutes left gives 1 - 360000/900000 = 0.6.
        float progress = 1.0F - (float) remaining / (float) CLOUD_EFFECT_MS;
        return clamp(progress);
    }

    public float getReverseRainIntensity() {
        long remaining = getRemainingTime();

        if (remaining > REVERSE_RAIN_EFFECT_MS) {
            return 0.0F;
        }

        if (remaining <= 0L) {
            return 1.0F;
        }

        // Uses the same ramp over five minutes. For example, 2 minutes left gives 1 -
        // 120000/300000 = 0.6.
        float progress = 1.0F - (float) remaining / (float) REVERSE_RAIN_EFFECT_MS;
        return clamp(progress);
    }

    public float getFinalEffectIntensity() {
        return getReverseRainIntensity();
    }

    public boolean shouldStormEnd() {
        // Stays true from the deadline onward until startNextCycle or setNextStormTime moves the
        // deadline.
        return System.currentTimeMillis() >= nextStormTime;
    }

    public void startNextCycle() {
        this.nextStormTime = System.currentTimeMillis() + STORM_INTERVAL_MS;
        this.syndrome = randomSyndrome();
        m_77762_();
    }

    /**
     * The value is stored as given, with no future-time check. A past time makes shouldStormEnd
     * true at once.
     */
    public void setNextStormTime(long nextStormTime) {
        this.nextStormTime = nextStormTime;
        m_77762_();
    }

    public void setSyndrome(StormSyndrome syndrome) {
        // Ignoring null keeps syndrome non-null, which m_7176_ relies on when it calls name().
        if (syndrome == null) {
            return;
        }

        this.syndrome = syndrome;
        m_77762_();
    }

    private static StormSyndrome randomSyndrome() {
        StormSyndrome[] values = StormSyndrome.values();
        return values[new Random().nextInt(values.length)];
    }

    private static float clamp(float value) {
        return Math.max(0.0F, Math.min(1.0F, value));
    }
}
