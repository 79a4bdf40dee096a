/*
 * Checks the number formatting, rounding and dp/px conversion extensions under Robolectric, with
 * AppContextInit given the test application before each test.
 */
package app.format

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import appcontext.AppContextInit
import org.robolectric.RuntimeEnvironment
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class NumericUtilsTest {
    /** What RetrofitStartUp does at start-up, for this test's application. */
    @Before
    fun startUp() {
        AppContextInit.init(RuntimeEnvironment.getApplication())
    }

    @Test
    fun formatsAmountsWithoutTrailingZeros() {
        assertEquals("12.5", 12.50f.formatFloat())
        assertEquals("3", 3.0.formatDouble())
        assertEquals("0.05", (5 / 100.0).formatDouble())
    }

    @Test
    fun roundsHalfUpFromTheDecimalText() {
        // 2.675f has no exact binary form, so rounding from its decimal text gives 2.68 where
        // rounding the stored binary value could give 2.67.
        assertEquals(2.68f, 2.675f.roundFloat(2))
        assertEquals(1.2f, 1.249f.roundFloat(1))
    }

    @Test
    @Config(qualifiers = "xxhdpi")
    fun convertsWithTheScreenDensity() {
        // xxhdpi is a density of 3, so 10 dp gives 30 px and 30 px gives back 10 dp.
        assertEquals(30, dpToPx(10))
        assertEquals(10f, pxToDp(30))
    }
}
