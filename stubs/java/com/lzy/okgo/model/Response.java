// Stand-in for the OkGo 2.x HTTP library (not served by any registry): the app only names this type (raw), never uses it.
package com.lzy.okgo.model;

public class Response<T> {
}
