/*
 * Carries the content of one code together with its scan statistics, in a single flat bean that
 * covers every supported code type. Each content field's trailing comment names the type it
 * belongs to, such as vCard, wifi or calendar. Fields a code does not set keep Java's default of
 * null. The statistics side holds totals as strings and breakdowns as lists of OsInfo,
 * CountryInfo, PlatInfo and DateInfo rows. Each accessor reads or writes one field with no checks.
 */
package com.bravotor.plat.communication.entity;

import java.util.List;

public class ReqCodeInfo {

    public String name; //vCard
    /**
     * telephone and phone are distinct fields tagged tel and telSMS, so a code of one of these
     * types leaves the other field unset.
     */
    public String telephone; //tel
    public String mail;//mail
    public String phone;//telSMS
    public String company;//company
    /**
     * SSID and password are the two fields tagged wifi.
     */
    public String SSID;//wifi
    public String password;//wifi
    public String msg;//msg
    public String author;//bizcard
    public String description;//calendar
    /**
     * startDate and endDate are stored as strings, so any date comparison needs parsing first.
     */
    public String startDate;//calendar
    public String endDate;//calendar
    public String appName;//app
    public String note; //note
    /**
     * url is the field tagged text.
     */
    public String url;//text
    public String downloadUrlAndroid;
    public String downloadUrlIos;
    public String logoKey; // logo上传的key
    public String fileKey; // file上传的key
    /**
     * The four statistics lists start as null, so readers must check for null before iterating.
     */
    public List<OsInfo> osInfoList;
    public List<CountryInfo> countryInfoList;
    public List<PlatInfo> platInfoList;
    public List<DateInfo> dateInfoList;
    /**
     * totalScan and iplScan are strings, so numeric use needs parsing.
     */
    public String totalScan;
    public String iplScan;
    /**
     * format and formDataList carry no type tag; formDataList holds FormData rows.
     */
    public String format;
    public List<FormData> formDataList;
    /**
     * data_list is a raw array, and getData_list returns that same array, so edits made through it
     * change this object.
     */
    public String[] data_list;
    public String subject;
    /**
     * subject and title carry no tag, so the code type they serve is not marked here.
     */
    public String title;

    public String getAppName() {
        return appName;
    }

    public String getAuthor() {
        return author;
    }

    public String getCompany() {
        return company;
    }

    /**
     * Returns the stored list itself; the other list getters behave the same way.
     */
    public List<CountryInfo> getCountryInfoList() {
        return countryInfoList;
    }

    public String[] getData_list() {
        return data_list;
    }

    public List<DateInfo> getDateInfoList() {
        return dateInfoList;
    }

    public String getDescription() {
        return description;
    }

    public String getDownloadUrlAndroid() {
        return downloadUrlAndroid;
    }

    public String getDownloadUrlIos() {
        return downloadUrlIos;
    }


    public String getEndDate() {
        return endDate;
    }

    public String getFileKey() {
        return fileKey;
    }

    public List<FormData> getFormDataList() {
        return formDataList;
    }

    public String getFormat() {
        return format;
    }

    public String getIplScan() {
        return iplScan;
    }

    public String getLogoKey() {
        return logoKey;
    }

    public String getMail() {
        return mail;
    }

    public String getMsg() {
        return msg;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public List<OsInfo> getOsInfoList() {
        return osInfoList;
    }

    public String getPassword() {
        return password;
    }

    public String getPhone() {
        return phone;
    }

    public List<PlatInfo> getPlatInfoList() {
        return platInfoList;
    }

    public String getSSID() {
        return SSID;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getSubject() {
        return subject;
    }

    public String getTelephone() {
        return telephone;
    }


    public String getTitle() {
        return title;
    }

    public String getTotalScan() {
        return totalScan;
    }

    public String getUrl() {
        return url;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    /**
     * Stores the caller's list by reference, so later edits to that list show up here; the other
     * list setters behave the same way.
     */
    public void setCountryInfoList(List<CountryInfo> countryInfoList) {
        this.countryInfoList = countryInfoList;
    }

    public void setData_list(String[] data_list) {
        this.data_list = data_list;
    }

    public void setDateInfoList(List<DateInfo> dateInfoList) {
        this.dateInfoList = dateInfoList;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDownloadUrlAndroid(String downloadUrlAndroid) {
        this.downloadUrlAndroid = downloadUrlAndroid;
    }

    public void setDownloadUrlIos(String downloadUrlIos) {
        this.downloadUrlIos = downloadUrlIos;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setFileKey(String fileKey) {
        this.fileKey = fileKey;
    }


    public void setFormDataList(List<FormData> formDataList) {
        this.formDataList = formDataList;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setIplScan(String iplScan) {
        this.iplScan = iplScan;
    }

    public void setLogoKey(String logoKey) {
        this.logoKey = logoKey;
    }

    public void setMail(String mail) {
        this.mail = mail;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setOsInfoList(List<OsInfo> osInfoList) {
        this.osInfoList = osInfoList;
    }


    public void setPassword(String password) {
        this.password = password;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPlatInfoList(List<PlatInfo> platInfoList) {
        this.platInfoList = platInfoList;
    }

    public void setSSID(String SSID) {
        this.SSID = SSID;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }



    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalScan(String totalScan) {
        this.totalScan = totalScan;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
