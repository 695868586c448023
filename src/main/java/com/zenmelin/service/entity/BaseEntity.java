/*
 * Serializable base for entities whose type parameter names the subclass, so copyEntity returns
 * that type without a cast at the call site.
 */
package com.zenmelin.service.entity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * 实体基类
 *
 * @param <T> 实体自身类型
 */
public class BaseEntity<T> implements Serializable {

    private static final long serialVersionUID = 1L;

    public BaseEntity() {
    }

    /**
     * 深拷贝：序列化后再反序列化，得到一个与原对象无共享引用的副本
     */
    @SuppressWarnings("unchecked")
    public T copyEntity() {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            // Every field reachable from this object must be serializable; otherwise writing
            // fails, and the IOException is rethrown as IllegalStateException.
            oos.writeObject(this);
            oos.close();
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            try {
                // The unchecked cast holds only when T is the runtime class of this object.
                return (T) ois.readObject();
            } finally {
                ois.close();
            }
        } catch (IOException | ClassNotFoundException e) {
            throw new IllegalStateException("copy " + getClass().getSimpleName() + " failed", e);
        }
    }
}
