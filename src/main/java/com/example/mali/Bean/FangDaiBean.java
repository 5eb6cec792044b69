/*
 * Holds one row of loan calculator output as thirteen public String fields. The constructor fills
 * every field from its arguments in declaration order, and each field has a plain getter and
 * setter. No value is parsed, checked or converted, so whatever text the caller formats is stored
 * and returned as is. Because the fields are public, callers can also read and write them directly
 * without the accessors.
 */
package com.example.mali.Bean;

public class FangDaiBean {

    /**
     * huan_kuan_qi_shu stands alone. The other twelve fields form four groups of three, with the
     * prefixes zong_, shang_ye_ and gong_ji_jin_ on huan_kuan, ben_jin, li_xi and sheng_yu.
     */
    public String huan_kuan_qi_shu;
    public String zong_huan_kuan;
    public String shang_ye_huan_kuan;
    public String gong_ji_jin_huan_kuan;
    public String zong_ben_jin;
    public String shang_ye_ben_jin;
    public String gong_ji_jin_ben_jin;
    public String zong_li_xi;
    public String shang_ye_li_xi;
    public String gong_ji_jin_li_xi;
    public String zong_sheng_yu;
    public String shang_ye_sheng_yu;
    public String gong_ji_jin_sheng_yu;

    /**
     * All thirteen parameters are Strings taken by position, so passing two of them in swapped
     * order still compiles and silently stores each value in the wrong field. Null or empty text
     * is accepted and stored unchanged, and nothing checks that the text is a number.
     */
    public FangDaiBean(String huan_kuan_qi_shu, String zong_huan_kuan, String shang_ye_huan_kuan, String gong_ji_jin_huan_kuan, String zong_ben_jin, String shang_ye_ben_jin, String gong_ji_jin_ben_jin, String zong_li_xi, String shang_ye_li_xi, String gong_ji_jin_li_xi, String zong_sheng_yu, String shang_ye_sheng_yu, String gong_ji_jin_sheng_yu) {
        this.huan_kuan_qi_shu = huan_kuan_qi_shu;
        this.zong_huan_kuan = zong_huan_kuan;
        this.shang_ye_huan_kuan = shang_ye_huan_kuan;
        this.gong_ji_jin_huan_kuan = gong_ji_jin_huan_kuan;
        this.zong_ben_jin = zong_ben_jin;
        this.shang_ye_ben_jin = shang_ye_ben_jin;
        this.gong_ji_jin_ben_jin = gong_ji_jin_ben_jin;
        this.zong_li_xi = zong_li_xi;
        this.shang_ye_li_xi = shang_ye_li_xi;
        this.gong_ji_jin_li_xi = gong_ji_jin_li_xi;
        this.zong_sheng_yu = zong_sheng_yu;
        this.shang_ye_sheng_yu = shang_ye_sheng_yu;
        this.gong_ji_jin_sheng_yu = gong_ji_jin_sheng_yu;
    }

    /**
     * Each accessor returns or replaces the stored reference with no conversion. Since the fields
     * are public, a check added to a setter would not cover code that writes a field directly.
     */
    public String getHuan_kuan_qi_shu() {
        return huan_kuan_qi_shu;
    }

    public void setHuan_kuan_qi_shu(String huan_kuan_qi_shu) {
        this.huan_kuan_qi_shu = huan_kuan_qi_shu;
    }

    public String getZong_huan_kuan() {
        return zong_huan_kuan;
    }

    public void setZong_huan_kuan(String zong_huan_kuan) {
        this.zong_huan_kuan = zong_huan_kuan;
    }

    public String getShang_ye_huan_kuan() {
        return shang_ye_huan_kuan;
    }

    public void setShang_ye_huan_kuan(String shang_ye_huan_kuan) {
        this.shang_ye_huan_kuan = shang_ye_huan_kuan;
    }

    public String getGong_ji_jin_huan_kuan() {
        return gong_ji_jin_huan_kuan;
    }

    public void setGong_ji_jin_huan_kuan(String gong_ji_jin_huan_kuan) {
        this.gong_ji_jin_huan_kuan = gong_ji_jin_huan_kuan;
    }

    public String getZong_ben_jin() {
        return zong_ben_jin;
    }

    public void setZong_ben_jin(String zong_ben_jin) {
        this.zong_ben_jin = zong_ben_jin;
    }

    public String getShang_ye_ben_jin() {
        return shang_ye_ben_jin;
    }

    public void setShang_ye_ben_jin(String shang_ye_ben_jin) {
        this.shang_ye_ben_jin = shang_ye_ben_jin;
    }

    public String getGong_ji_jin_ben_jin() {
        return gong_ji_jin_ben_jin;
    }

    public void setGong_ji_jin_ben_jin(String gong_ji_jin_ben_jin) {
        this.gong_ji_jin_ben_jin = gong_ji_jin_ben_jin;
    }

    public String getZong_li_xi() {
        return zong_li_xi;
    }

    public void setZong_li_xi(String zong_li_xi) {
        this.zong_li_xi = zong_li_xi;
    }

    public String getShang_ye_li_xi() {
        return shang_ye_li_xi;
    }

    public void setShang_ye_li_xi(String shang_ye_li_xi) {
        this.shang_ye_li_xi = shang_ye_li_xi;
    }

    public String getGong_ji_jin_li_xi() {
        return gong_ji_jin_li_xi;
    }

    public void setGong_ji_jin_li_xi(String gong_ji_jin_li_xi) {
        this.gong_ji_jin_li_xi = gong_ji_jin_li_xi;
    }

    public String getZong_sheng_yu() {
        return zong_sheng_yu;
    }

    public void setZong_sheng_yu(String zong_sheng_yu) {
        this.zong_sheng_yu = zong_sheng_yu;
    }

    public String getShang_ye_sheng_yu() {
        return shang_ye_sheng_yu;
    }

    public void setShang_ye_sheng_yu(String shang_ye_sheng_yu) {
        this.shang_ye_sheng_yu = shang_ye_sheng_yu;
    }

    public String getGong_ji_jin_sheng_yu() {
        return gong_ji_jin_sheng_yu;
    }

    public void setGong_ji_jin_sheng_yu(String gong_ji_jin_sheng_yu) {
        this.gong_ji_jin_sheng_yu = gong_ji_jin_sheng_yu;
    }
}
