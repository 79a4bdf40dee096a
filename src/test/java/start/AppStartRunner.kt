package start

import com.prinotro.dtllz.AppHost
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not a test: surefire leaves it out unless -Dtest names it). Starts
 * the app from its launcher intent and lets it run, then takes the steps of -Dstart.steps, one
 * after another, separated by ';':
 *   tap:NAME         taps the view with this id name or visible text
 *   type:NAME=TEXT   types TEXT into the field NAME
 *   back             presses back
 *   wait:N           lets the app run N seconds
 *   open:TARGET      opens a route ("/app/setting") or an activity by class name
 * After the start and after each step it prints the activity on top with the texts of each window
 * (dialogs and popups included) and writes app/target/start/step-K.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartRunner {
    @Test
    fun start() {
        AppHost.launch(8_000)
        report(0, "start")
        // A blank or missing property gives no steps. Empty pieces from ";;" or a trailing ';' are
        // dropped.
        val steps = System.getProperty("start.steps").orEmpty().split(';').map { it.trim() }.filter { it.isNotEmpty() }
        steps.forEachIndexed { i, step ->
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> AppHost.tap(arg)
                "type" -> arg.split('=', limit = 2).let { AppHost.type(it[0], it[1]) }
                "back" -> AppHost.back()
                "wait" -> AppHost.run(arg.toLong() * 1_000)
                "open" -> AppHost.open(arg)
                else -> error("unknown step $step")
            }
            report(i + 1, step)
        }
    }

    private fun report(k: Int, step: String) {
        // The path is relative to the working directory. Step 0 is the start.
        val png = File("target/start/step-$k.png")
        AppHost.screenshot(png)
        println("== step $k: $step\n${AppHost.describe()}screenshot: ${png.absolutePath}")
    }
}
