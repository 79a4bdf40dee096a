package user.util

import com.yb.teenager.bean.AddictionVo
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AddictionPasswordTest {
    @Test
    fun onlyFlagOneMeansAPasswordIsSet() {
        assertTrue(AddictionVo(passwordFlag = 1).isPasswordSet)
        assertFalse(AddictionVo(passwordFlag = 0).isPasswordSet)
        assertFalse(AddictionVo(passwordFlag = 2).isPasswordSet)
    }
}
