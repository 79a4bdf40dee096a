package com.yb.withdraw

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.prinotro.dtllz.AppHost
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import standin.server.WithdrawApi

/** The app started as a user who has withdrawn before (no home dialogs in the way), on the withdraw tab. */
object WithdrawTab {
    /**
     * Throws if the server has no sole user.
     */
    val user: JsonObject get() = AppHost.server.soleUser()!!

    /** [tiers] and [config] change the server's withdraw data before the app reads it; [user] sets the user's fields. */
    fun open(tiers: String? = null, config: Map<String, Any> = emptyMap(), global: Map<String, Int> = emptyMap(), user: Map<String, Int> = emptyMap()) {
        AppHost.launch()
        // These edits sit between the launch and the confirm tap, so the app reads them when it
        // goes on.
        AppHost.server.data().getAsJsonObject("globalInfo").apply {
            addProperty("withdrawThreshold", 0)
            remove("gameVo")
            // Entries of global are written last, so they override the threshold set above.
            global.forEach { (k, v) -> addProperty(k, v) }
        }
        AppHost.server.newUserNewbieFlag = 0
        WithdrawApi.config(AppHost.server).apply {
            tiers?.let { add("tiers", JsonParser.parseString(it)) }
            // Each value is parsed as JSON from its toString(), so 3 becomes the number 3.
            config.forEach { (k, v) -> add(k, JsonParser.parseString(v.toString())) }
        }
        AppHost.tap("tvOperationConfirm")
        // On a timeout the failure message holds the described app state.
        check(until { AppHost.top?.javaClass?.simpleName == "MainActivity" }) { AppHost.describe() }
        set(user)
        AppHost.tap("提现", 1_500)
        // Shows on the tab the user fields that were set after launch.
        refresh()
    }

    /** Changes the user's fields on the server, then pulls the tab to refresh. */
    fun set(fields: Map<String, Int>) = fields.forEach { (k, v) -> user.addProperty(k, v) }

    fun refresh() {
        val paths = listOf("/mapi/withdraw/config", "/mapi/user/info")
        fun loads() = paths.map { path -> AppHost.server.requests().count { it == path } }
        // Request counts taken before the pull. A state of None alone could be the state from
        // before the refresh began, so the wait also needs both endpoints hit again.
        val before = loads()
        val layout = AppHost.find("srlRefresh") as SmartRefreshLayout
        layout.autoRefresh()
        check(until { layout.state == RefreshState.None && loads().zip(before).all { (now, was) -> now > was } })
        // Gives the app another 500 ms to handle the fresh data after the layout settles.
        AppHost.run(500)
    }

    /** Runs the app a little at a time until [done], giving the servers' threads real time on a busy machine. */
    fun until(done: () -> Boolean): Boolean {
        // Gives up after 30 seconds.
        val end = System.currentTimeMillis() + 30_000
        while (!done() && System.currentTimeMillis() < end) {
            AppHost.run(50)
            Thread.sleep(50)
        }
        // Checks once more, so a condition met on the last pass still counts. A timeout gives
        // false instead of throwing, so callers must check the result.
        return done()
    }

    fun text(name: String) = (AppHost.find(name) as? android.widget.TextView)?.text?.toString()

    /** Waits for the view [name] to show [text], then checks it. */
    fun expect(name: String, text: String) {
        // The result is ignored here. On a timeout the assertion below reports the text actually
        // shown.
        until { text(name) == text }
        org.junit.Assert.assertEquals(text, text(name))
    }
}
