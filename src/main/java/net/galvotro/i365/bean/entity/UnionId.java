package net.galvotro.i365.bean.entity;

/**
 * A third-party account's union id holder; nothing reads it yet.
 */
public class UnionId {
}
