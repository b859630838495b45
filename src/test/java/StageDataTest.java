/*
 * Checks that StageData fills its fields from a stage number: a main stage, side stages, and a
 * number with nothing.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StageDataTest {
    @Test
    public void mainStageHoldsItsCase() {
        StageData stage = new StageData(2);
        assertEquals(2, stage.stageId);
        assertEquals("初闯恶魔城堡", stage.title);
        assertEquals(6, stage.targetAmounts[0]);
        assertEquals("邪灵蝙蝠", stage.targetNames[0]);
        assertEquals(500, stage.goldReward);
        assertEquals(32, stage.itemIds[1]);
        assertEquals(11, stage.stageFlags.length);
        assertTrue(stage.stageFlags[7]);
        assertFalse(stage.stageFlags[1]);
        assertNull(stage.completionNote);
    }

    @Test
    public void sideStageQuotesItsMainStageAndOthersStayEmpty() {
        // The note of stage 21 quotes stage 2's title.
        assertEquals("完成主线任务“初闯恶魔城堡”", new StageData(21).completionNote);
        StageData stage11 = new StageData(11);
        // Stage 11 has flags but no target amounts.
        assertNull(stage11.targetAmounts);
        assertTrue(stage11.stageFlags[4]);
        // Stage 13 has nothing, so its fields keep their defaults, null and 0.
        StageData none = new StageData(13);
        assertNull(none.title);
        assertNull(none.stageFlags);
        assertEquals(0, none.experienceReward);
    }
}
