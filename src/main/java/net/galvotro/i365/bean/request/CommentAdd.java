/*
 * Holds a comment's grade and text with the order's id, so order must be non-null.
 */
package net.galvotro.i365.bean.request;

import net.galvotro.i365.bean.response.Order;

public class CommentAdd {
    private int id;
    private int grade;
    private String content;
    public CommentAdd(Order order, int goodGrade, String content)
    {
        this.id = order.getId();
        this.grade = goodGrade;
        this.content = content;
    }
}
