/*
 * Generates increasing long ids under a class-wide lock, sharing the last millisecond used and the
 * sequence within it; a clock that steps back is treated as lastTime, so numbering continues in
 * that millisecond.
 */
package com.jalvilin.mybatisplugs.commons.utils;

/**
 * 主键生成: 毫秒时间戳左移 12 位, 低 12 位为同一毫秒内的序号
 */
public class IdWorker {

    private static long lastTime = -1L;
    private static long sequence = 0L;

    public static synchronized Long getId() {
        long now = System.currentTimeMillis();
        if (now < lastTime) {
            now = lastTime;
        }
        if (now == lastTime) {
            sequence = (sequence + 1) & 0xFFF;
            if (sequence == 0) {
                // After 4096 ids in one millisecond the sequence wraps to 0, so this spins until
                // the clock passes lastTime.
                while (now <= lastTime) {
                    now = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0L;
        }
        lastTime = now;
        return (now << 12) | sequence;
    }
}
