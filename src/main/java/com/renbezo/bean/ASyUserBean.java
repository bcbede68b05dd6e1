/*
 * Carries string values grouped into four nested objects, one per period: ThisMonth and LastMonth
 * hold paid and others, and Today and Yesteraday also hold a count; a top-level balance string
 * sits beside them. Nothing is parsed, computed or validated, since every setter stores its
 * argument and every getter hands it back. The nested types are inner (non-static) classes, so
 * each instance is tied to an enclosing ASyUserBean and is created through one, as in outer.new
 * Today(). Callers reach a period's values by first fetching its object, which stays null until
 * the matching setter has run.
 */
package com.renbezo.bean;

public class ASyUserBean {

    /**
     * Each period field stays null until set, so a chain such as getToday().getPaid() throws
     * NullPointerException on a bean whose today was never assigned.
     */
    private ThisMonth this_month;
    private LastMonth last_month;
    private Today today;
    private Yesteraday yesterday;
    private String balance;

    public ThisMonth getThis_month() {
        return this_month;
    }

    public void setThis_month(ThisMonth this_month) {
        this.this_month = this_month;
    }

    public LastMonth getLast_month() {
        return last_month;
    }

    public void setLast_month(LastMonth last_month) {
        this.last_month = last_month;
    }

    public Today getToday() {
        return today;
    }

    public void setToday(Today today) {
        this.today = today;
    }

    public Yesteraday getYesterday() {
        return yesterday;
    }

    public void setYesterday(Yesteraday yesterday) {
        this.yesterday = yesterday;
    }

    /**
     * Because balance is declared String, the instanceof test is false only for null, so this
     * returns the stored value or null exactly as a plain getter would; the same holds for every
     * getter in the nested classes.
     */
    public String getBalance() {
        if (balance instanceof String){
              return  balance;
        }else {
            return  null;
        }

    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Non-static inner class: constructing one needs an ASyUserBean instance, and each object
     * keeps a hidden reference to that enclosing bean.
     */
    public class ThisMonth {

        private String paid;
        private String others;

        public String getPaid() {
            if (paid instanceof String){
                return  paid;
            }else {
                return  null;
            }

        }

        public void setPaid(String paid) {
            this.paid = paid;
        }

        public String getOthers() {
            if (others instanceof String){
                return  others;
            }else {
                return  null;
            }

        }

        public void setOthers(String others) {
            this.others = others;
        }
    }

    public class LastMonth {

        private String paid;
        private String others;

        public String getPaid() {
            if (paid instanceof String){
                return  paid;
            }else {
                return  null;
            }

        }

        public void setPaid(String paid) {
            this.paid = paid;
        }

        public String getOthers() {
            if (others instanceof String){
                return  others;
            }else {
                return  null;
            }

        }

        public void setOthers(String others) {
            this.others = others;
        }
    }

    /**
     * Today and Yesteraday have the same three string fields, while ThisMonth and LastMonth have
     * no count, so code that reads a count must know which period type it holds.
     */
    public class Today {

        private String count;
        private String paid;
        private String others;

        public String getCount() {
            if (count instanceof String){
                return  count;
            }else {
                return  null;
            }

        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPaid() {
            if (paid instanceof String){
                return  paid;
            }else {
                return  null;
            }

        }

        public void setPaid(String paid) {
            this.paid = paid;
        }

        public String getOthers() {
            if (others instanceof String){
                return  others;
            }else {
                return  null;
            }

        }

        public void setOthers(String others) {
            this.others = others;
        }
    }

    public class Yesteraday {

        private String count;
        private String paid;
        private String others;

        public String getCount() {
            if (count instanceof String){
                return  count;
            }else {
                return  null;
            }

        }

        public void setCount(String count) {
            this.count = count;
        }

        public String getPaid() {
            if (paid instanceof String){
                return  paid;
            }else {
                return  null;
            }

        }

        public void setPaid(String paid) {
            this.paid = paid;
        }

        public String getOthers() {
            if (others instanceof String){
                return  others;
            }else {
                return  null;
            }

        }

        public void setOthers(String others) {
            this.others = others;
        }
    }
}
