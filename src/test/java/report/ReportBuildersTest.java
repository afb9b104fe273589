/*
 * A DrinkWaterDao builder with first and fourth unset must refuse to build, with exactly the
 * expected message. Once both are set it builds a StackFrame, with symbol from second and offset
 * from fourth.
 */
package report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import app.drinkwater.db.DrinkWaterDao;

import org.junit.Test;

public class ReportBuildersTest {

    @Test
    public void builderNamesAllItsMissingRequiredProperties() {
        DrinkWaterDao frame = new DrinkWaterDao();
        frame.second = "onClick";
        frame.fifth = 4;
        IllegalStateException missing = assertThrows(IllegalStateException.class, frame::buildFrame);
        assertEquals("Missing required properties: pc offset", missing.getMessage());

        frame.first = 4096L;
        frame.fourth = 12L;
        StackFrame built = frame.buildFrame();
        assertEquals("onClick", built.symbol);
        assertEquals(Long.valueOf(12), built.offset);
    }
}
