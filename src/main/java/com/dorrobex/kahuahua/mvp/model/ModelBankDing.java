package com.dorrobex.kahuahua.mvp.model;

/**
 * Flat reply about the bound bank card. status "0" is unbound and "201" no card number; code
 * "200" carries bank_num (at least four characters), weihao and the pic URL.
 */
public class ModelBankDing {

    private String status;

    private String code;

    private String bank_num;

    private String weihao;

    private String pic;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getBank_num() {
        return bank_num;
    }

    public void setBank_num(String bank_num) {
        this.bank_num = bank_num;
    }

    public String getWeihao() {
        return weihao;
    }

    public void setWeihao(String weihao) {
        this.weihao = weihao;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
