/*
 * Defines the converter contract for turning an OkGo `Response` into a typed value, which may
 * throw.
 */
package com.dorrobex.kahuahua.utils;

import com.lzy.okgo.model.Response;

public interface Converters<T> {


    public abstract T convertSuccess(Response s) throws Exception;
}
