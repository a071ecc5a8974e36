/*
 * Carries a single savePath string, which is read through its getter.
 */
package net.galvotro.i365.bean.response;

public class FilePath {

    private String savePath;

    public String getSavePath() {
        return savePath;
    }
}
