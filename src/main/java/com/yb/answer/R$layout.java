package com.yb.answer;

/**
 * Layout ids for the cash task dialog, the answer and task tab fragments, their list items and the
 * question option view.
 */
public final class R$layout {
    public static final int dialog_cash_task = 2131492935;
    public static final int fragment_answer_tab = 2131492962;
    public static final int fragment_task_tab = 2131492964;
    /**
     * Item layouts are the rows inflated into the rvContent and rvTaskList lists.
     */
    public static final int item_cash_task_list = 2131493152;
    public static final int item_task_list = 2131493156;
    public static final int view_question_option = 2131493462;
}
