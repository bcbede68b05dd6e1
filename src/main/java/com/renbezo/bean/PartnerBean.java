/*
 * Gson-mapped response page holding a generic list of entries, an income summary read from the
 * "OrderInfo" key and an endpage number. The element type T is erased at runtime. Gson therefore
 * builds T objects only when the caller deserializes with a full generic Type, for example through
 * a TypeToken; with a raw class the list holds Gson's own map objects. Income compares and hashes
 * its five string fields together.
 */
package com.renbezo.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PartnerBean<T> {

    /**
     * Primitive int, so it reads 0 rather than null when the key is absent.
     */
    private int endpage;
    @SerializedName("OrderInfo")
    private Income income;
    @SerializedName("list")
    private List<T> lists;

    public List<T> getLists() {
        return lists;
    }

    public void setLists(List<T> lists) {
        this.lists = lists;
    }

    public Income getIncome() {
        return income;
    }

    public void setIncome(Income income) {
        this.income = income;
    }

    public int getEndpage() {
        return endpage;
    }

    public void setEndpage(int endpage) {
        this.endpage = endpage;
    }

    public static class Income {
        @SerializedName("TotalPayments")
        String TotalPayments;

        @SerializedName("EstimateIncome")
        String EstimateIncome;
        String Balance;
        String Bonus;
        String SearchNum;

        public String getTotalPayments() {
            return TotalPayments;
        }

        public void setTotalPayments(String totalPayments) {
            TotalPayments = totalPayments;
        }

        public String getEstimateIncome() {
            return EstimateIncome;
        }

        public void setEstimateIncome(String estimateIncome) {
            EstimateIncome = estimateIncome;
        }

        public String getBalance() {
            return Balance;
        }

        public void setBalance(String balance) {
            Balance = balance;
        }

        public String getBonus() {
            return Bonus;
        }

        public void setBonus(String bonus) {
            Bonus = bonus;
        }

        public String getSearchNum() {
            return SearchNum;
        }

        public void setSearchNum(String searchNum) {
            SearchNum = searchNum;
        }

        @Override
        public boolean equals(Object o) {
            // Two Income objects are equal only when all five fields match by String.equals, and
            // the getClass() check rules out subclasses. Each field is dereferenced directly, so
            // all five must be non-null or a NullPointerException is thrown.
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            Income income = (Income) o;

            if (!TotalPayments.equals(income.TotalPayments)) return false;
            if (!EstimateIncome.equals(income.EstimateIncome)) return false;
            if (!Balance.equals(income.Balance)) return false;
            if (!Bonus.equals(income.Bonus)) return false;
            return SearchNum.equals(income.SearchNum);
        }

        @Override
        public int hashCode() {
            // Folds the same five fields, in the same order as equals, by multiplying by 31 at
            // each step. If only TotalPayments differs, the results differ by that field's hash
            // times 31^4, wrapping on int overflow. Like equals, it needs every field non-null.
            int result = TotalPayments.hashCode();
            result = 31 * result + EstimateIncome.hashCode();
            result = 31 * result + Balance.hashCode();
            result = 31 * result + Bonus.hashCode();
            result = 31 * result + SearchNum.hashCode();
            return result;
        }

        @Override
        public String toString() {
            return "Income{" +
                    "TotalPayments='" + TotalPayments + '\'' +
                    ", EstimateIncome='" + EstimateIncome + '\'' +
                    ", Balance='" + Balance + '\'' +
                    ", Bonus='" + Bonus + '\'' +
                    ", SearchNum='" + SearchNum + '\'' +
                    '}';
        }
    }
}
