/*
 * Lets a caller show, and later dismiss, a dialog through one object.
 */
package net.galvotro.i365.bean.behavior;

public interface ShowDialog {

    void showDialog();

    void dismissDialog();

}
