/*
 * Holds everything the home page draws from one reply: the bulletin lines in logs, an advert image
 * path, two loan lists, banks and strategy articles. The nested Banner, Loan, Bank and Strategy
 * types carry only strings, and the two loan lists share Loan. Every field is null until set, so
 * each list or string needs a check before use.
 */
package com.dorrobex.kahuahua.mvp.model;

import java.util.List;

/**
 * The home page. adv_img has no scheme (the caller prepends "http://"); strategy in_url is a
 * path under the card site; logo, pict, applyurl and appurl are absolute.
 */
public class ModelShowInfo {

    /**
     * logs holds Banner entries, each a phone and money pair for one bulletin line.
     */
    private List<Banner> logs;

    private String adv_img;

    /**
     * small_loan and big_loan share the Loan type, so code that reads one can read the other; only
     * the list an entry came from tells them apart.
     */
    private List<Loan> small_loan;

    private List<Loan> big_loan;

    private List<Bank> banks;

    private List<Strategy> strategy;

    public List<Banner> getLogs() {
        return logs;
    }

    public void setLogs(List<Banner> logs) {
        this.logs = logs;
    }

    public String getAdv_img() {
        return adv_img;
    }

    public void setAdv_img(String adv_img) {
        this.adv_img = adv_img;
    }

    public List<Loan> getSmall_loan() {
        return small_loan;
    }

    public void setSmall_loan(List<Loan> small_loan) {
        this.small_loan = small_loan;
    }

    public List<Loan> getBig_loan() {
        return big_loan;
    }

    public void setBig_loan(List<Loan> big_loan) {
        this.big_loan = big_loan;
    }

    public List<Bank> getBanks() {
        return banks;
    }

    public void setBanks(List<Bank> banks) {
        this.banks = banks;
    }

    public List<Strategy> getStrategy() {
        return strategy;
    }

    public void setStrategy(List<Strategy> strategy) {
        this.strategy = strategy;
    }

    /**
     * One line of the bulletin: "<phone>通过信用卡收款<money>元".
     */
    public static class Banner {

        private String phone;

        /**
         * money is text put into the bulletin line as it is; no formatting happens here.
         */
        private String money;

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }

    /**
     * An element of small_loan or big_loan.
     */
    public static class Loan {

        private String name;

        private String logo;

        /**
         * maxmoney is a string, so sorting loans by it compares text, where "9000" sorts after
         * "10000".
         */
        private String maxmoney;

        private String description;

        /**
         * Unlike Strategy.in_url, applyurl needs no base joined in front of it.
         */
        private String applyurl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public String getMaxmoney() {
            return maxmoney;
        }

        public void setMaxmoney(String maxmoney) {
            this.maxmoney = maxmoney;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getApplyurl() {
            return applyurl;
        }

        public void setApplyurl(String applyurl) {
            this.applyurl = applyurl;
        }
    }

    public static class Bank {

        private String name;

        /**
         * Bank uses pict and appurl where Loan uses logo and applyurl, so code that handles both
         * must read different getters.
         */
        private String pict;

        private String advantage;

        private String appurl;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPict() {
            return pict;
        }

        public void setPict(String pict) {
            this.pict = pict;
        }

        public String getAdvantage() {
            return advantage;
        }

        public void setAdvantage(String advantage) {
            this.advantage = advantage;
        }

        public String getAppurl() {
            return appurl;
        }

        public void setAppurl(String appurl) {
            this.appurl = appurl;
        }
    }

    /**
     * An article of the home list.
     */
    public static class Strategy {

        private String title;

        /**
         * This class stores in_url exactly as received; joining it to the card-site base is left
         * to the caller.
         */
        private String in_url;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getIn_url() {
            return in_url;
        }

        public void setIn_url(String in_url) {
            this.in_url = in_url;
        }
    }
}
