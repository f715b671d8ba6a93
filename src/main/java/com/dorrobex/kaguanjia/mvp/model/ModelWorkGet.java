/*
 * Holds a code, a msg, a WorkGet record under res and a TypeGet under work, each with plain
 * getters and setters and no checks. Every field starts as null until its setter runs.
 */
package com.dorrobex.kaguanjia.mvp.model;

public class ModelWorkGet {

    private String code;
    private WorkGet res;
    private String msg;
    /**
     * TypeGet declares no members, so this field carries no readable data beyond being null or an
     * instance.
     */
    private TypeGet work;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public WorkGet getRes() {
        return res;
    }

    public void setRes(WorkGet res) {
        this.res = res;
    }

    public TypeGet getWork() {
        return work;
    }

    public void setWork(TypeGet work) {
        this.work = work;
    }

    /**
     * Seven String fields, each set on its own. income, pay_day and department_year are text
     * rather than numbers, so callers must parse them before any arithmetic.
     */
    public static class WorkGet {

        private String d_type;
        private String department_tel;
        private String department_name;
        private String department_address;
        private String income;
        private String pay_day;
        private String department_year;

        public String getDepartment_address() {
            return department_address;
        }

        public void setDepartment_address(String department_address) {
            this.department_address = department_address;
        }

        public String getDepartment_name() {
            return department_name;
        }

        public void setDepartment_name(String department_name) {
            this.department_name = department_name;
        }

        public String getDepartment_tel() {
            return department_tel;
        }

        public void setDepartment_tel(String department_tel) {
            this.department_tel = department_tel;
        }

        public String getDepartment_year() {
            return department_year;
        }

        public void setDepartment_year(String department_year) {
            this.department_year = department_year;
        }

        public String getD_type() {
            return d_type;
        }

        public void setD_type(String d_type) {
            this.d_type = d_type;
        }

        public String getIncome() {
            return income;
        }

        public void setIncome(String income) {
            this.income = income;
        }

        public String getPay_day() {
            return pay_day;
        }

        public void setPay_day(String pay_day) {
            this.pay_day = pay_day;
        }


    }


    /**
     * Has no fields or methods, so an instance holds no data.
     */
    public static class TypeGet {
    }
}
