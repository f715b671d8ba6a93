/*
 * Wraps a response of code and msg strings with two nested objects: a WorkGet record in res and a
 * TypeGet in work. WorkGet holds seven String fields, and nothing here checks or converts them.
 * TypeGet declares no members, so the work field can only record whether an object was set, not
 * any values. Both nested objects stay null until their setters run.
 */
package com.dorrobex.kahuahua.mvp.model;

public class ModelWorkGet {
    private String code;

    private String msg ;

    private WorkGet res ;

    private TypeGet  work ;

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
    * Static nested record of seven independent Strings; income, pay_day and department_year are
    * kept as text and must be parsed by the caller before numeric use.
    */
   public static class  WorkGet{


       private String department_address;

       private String department_name;

       private String department_tel;

       private String department_year;

       private String d_type;

       private String income;

       private String pay_day;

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
     * Has no fields or methods, so an instance set through setWork carries no data that any getter
     * can return.
     */
    public static class TypeGet {

    }

}
