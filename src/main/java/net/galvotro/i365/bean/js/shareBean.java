/*
 * Gson target for the JSON that AndroidtoJs.productShare receives. That method reads only
 * parameters, which carries the text, title, image, link and platform choice; function and
 * handlerInterface are not read there.
 */
package net.galvotro.i365.bean.js;

public class shareBean {

    public String function;
    public ParametersBean parameters;
    public String handlerInterface;

    public String getFunction() {
        return function;
    }

    public String getHandlerInterface() {
        return handlerInterface;
    }

    public void setFunction(String function) {
        this.function = function;
    }

    public void setHandlerInterface(String handlerInterface) {
        this.handlerInterface = handlerInterface;
    }

    public ParametersBean getParameters() {
        return parameters;
    }

    public void setParameters(ParametersBean parameters) {
        this.parameters = parameters;
    }

    public static class ParametersBean {

        public String message;
        public String title;
        public String imgUrl;
        public String shareUrl;
        /**
         * Selects the platform in productShare: 0 is WeChat, 1 WeChat Moments, 2 QQ and 3 Weibo.
         */
        public int type;

    }
}
