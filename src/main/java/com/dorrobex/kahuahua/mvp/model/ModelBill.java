/*
 * Holds the bill reply as a Msg with two lists: loan of LoanInfo and life of LifeInfo. Each entry
 * is a money and title string pair.
 */
package com.dorrobex.kahuahua.mvp.model;

import java.util.List;

/**
 * All bills of the member, parsed only after status "true" (otherwise msg is a plain text).
 * Every money is a float string.
 */
public class ModelBill {

    /**
     * msg is null until set, so getMsg().getLoan() needs both msg and loan present.
     */
    private Msg msg;

    public Msg getMsg() {
        return msg;
    }

    public void setMsg(Msg msg) {
        this.msg = msg;
    }

    public static class Msg {

        /**
         * loan and life are separate lists; each stays null until set, independently of the other.
         */
        private List<LoanInfo> loan;

        private List<LifeInfo> life;

        public List<LoanInfo> getLoan() {
            return loan;
        }

        public void setLoan(List<LoanInfo> loan) {
            this.loan = loan;
        }

        public List<LifeInfo> getLife() {
            return life;
        }

        public void setLife(List<LifeInfo> life) {
            this.life = life;
        }
    }

    /**
     * LoanInfo and LifeInfo have the same two fields but are distinct types, so a list of one
     * cannot be passed where the other is expected.
     */
    public static class LoanInfo {

        private String money;

        private String title;

        /**
         * money is kept as text; arithmetic needs the caller to parse it, e.g. "12.50" through
         * Float.parseFloat gives 12.5.
         */
        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }

    public static class LifeInfo {

        private String money;

        private String title;

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
