package com.yb.answer;

/**
 * String resource ids for the answer tab, cash task dialog, receive cash section and task list
 * texts.
 */
public final class R$string {
    /**
     * The highlight word string is shown apart from the entrance tip text it sits in.
     */
    public static final int answer_tab_cash_task_entrance_highlight_word = 2131820658;
    public static final int answer_tab_cash_task_entrance_tip = 2131820659;
    public static final int answer_tab_question = 2131820660;
    public static final int cash_task_desc = 2131820679;
    public static final int cash_task_item_operation_available = 2131820680;
    public static final int cash_task_item_operation_complete = 2131820681;
    public static final int cash_task_item_operation_todo = 2131820682;
    public static final int cash_task_item_title = 2131820683;
    public static final int receive_cash_desc = 2131821232;
    public static final int receive_cash_operation_super_red = 2131821233;
    public static final int receive_cash_operation_video_ad = 2131821234;
    public static final int task_list_operation_available = 2131821309;
    public static final int task_list_operation_todo = 2131821310;
    public static final int task_list_progress = 2131821311;
    public static final int task_list_title = 2131821312;
    public static final int task_receive_coin_operation = 2131821313;
    public static final int task_receive_coin_withdraw_amount = 2131821314;
    /**
     * Withdraw strings cover the amount, the coin gap still needed, the progress text and the
     * completed state.
     */
    public static final int task_receive_coin_withdraw_coin_diff = 2131821315;
    public static final int task_receive_coin_withdraw_progress_complete = 2131821316;
    public static final int task_receive_coin_withdraw_progress_content = 2131821317;
}
