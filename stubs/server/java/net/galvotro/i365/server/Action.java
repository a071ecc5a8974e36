package net.galvotro.i365.server;

/**
 * One action of the stand-in backend's {@code api/index/app}, registered under its code by a
 * {@code *Actions} class of this package. It answers from the call and the server's state: the
 * returned object (a bean, a list, a Gson tree, or null) becomes {@code data} of a status-1 reply;
 * a {@link Reply} returned or thrown is sent as it is.
 */
public interface Action {
    Object run(Call call);
}
