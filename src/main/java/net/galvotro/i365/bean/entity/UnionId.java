package net.galvotro.i365.bean.entity;

/**
 * The type of RegisterActivity's unionId field, a third-party account's union id; it declares no fields.
 */
public class UnionId {
}
