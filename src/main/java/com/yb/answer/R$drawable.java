package com.yb.answer;

/**
 * Drawable resource ids for the answer and task screens: backgrounds, option states, reward icons,
 * task list and cash task graphics.
 */
public final class R$drawable {
    public static final int bg_cash_task_left_part = 2131165397;
    /**
     * Names starting with bg_, icon_, pb_, pic_ and selector_ group backgrounds, icons, progress
     * drawables, pictures and state selectors.
     */
    public static final int bg_question_board = 2131165411;
    public static final int bg_task_item_board = 2131165414;
    public static final int icon_answer_balance_coin = 2131165674;
    public static final int icon_answer_balance_money = 2131165675;
    public static final int icon_answer_balance_withdraw = 2131165676;
    public static final int icon_answer_cash_task_entrance = 2131165677;
    public static final int icon_answer_chosen_correct = 2131165678;
    public static final int icon_answer_chosen_mistake = 2131165679;
    public static final int icon_answer_option_coin_reward = 2131165680;
    /**
     * Option icons come in normal, highlight, correct and mistake variants for the states of one
     * option view.
     */
    public static final int icon_answer_option_correct = 2131165681;
    public static final int icon_answer_option_highlight = 2131165682;
    public static final int icon_answer_option_mistake = 2131165683;
    public static final int icon_answer_option_money_reward = 2131165684;
    public static final int icon_answer_option_multiple_coin = 2131165685;
    public static final int icon_answer_option_multiple_money = 2131165686;
    public static final int icon_answer_option_normal = 2131165687;
    public static final int icon_answer_question_board = 2131165688;
    public static final int icon_cash_task_bg = 2131165708;
    public static final int icon_cash_task_item_icon = 2131165709;
    public static final int icon_cash_task_operation_available = 2131165710;
    public static final int icon_cash_task_operation_complete = 2131165711;
    public static final int icon_cash_task_operation_todo = 2131165712;
    public static final int icon_cash_task_title = 2131165713;
    public static final int icon_cash_task_title_board = 2131165714;
    public static final int icon_task_icon_cash = 2131165815;
    public static final int icon_task_icon_coin = 2131165816;
    public static final int icon_task_icon_money = 2131165817;
    public static final int icon_task_list_board = 2131165818;
    public static final int icon_task_list_item_board = 2131165819;
    public static final int icon_task_list_operation_available = 2131165820;
    public static final int icon_task_list_operation_todo = 2131165821;
    public static final int icon_task_list_title = 2131165822;
    public static final int icon_task_receive_coin = 2131165823;
    public static final int icon_task_receive_coin_board = 2131165824;
    public static final int icon_task_receive_coin_operation = 2131165825;
    public static final int icon_task_receive_coin_pocketbook = 2131165826;
    public static final int icon_task_receive_coin_title = 2131165827;
    public static final int icon_task_receive_coin_wx = 2131165828;
    public static final int icon_task_top_board = 2131165829;
    public static final int pb_cash_task_entrance = 2131166297;
    public static final int pb_cash_task_progress = 2131166298;
    public static final int pb_task_receive_coin = 2131166300;
    public static final int pic_answer_bg = 2131166309;
    /**
     * Selector drawables switch between the drawables above by view state, so their ids must stay
     * in step with the state variants.
     */
    public static final int selector_cash_task_operation = 2131166318;
    public static final int selector_option_chosen_result = 2131166323;
    public static final int selector_question_option = 2131166325;
    public static final int selector_task_list_operation = 2131166332;
}
