/*
 * Mutable holder for one row of a file list: callers fill the display texts and the File through
 * setters and read them back through getters. No field is derived from another, so the time and
 * size texts need not match the stored file.
 */
package com.talneno.qingli.model;

import java.io.File;

/**
 * One listed file: its name, date and size texts, a selection flag and the file itself.
 */
public class FileSelectModel {
    private String name;
    private String time;
    private String big;
    private boolean select;
    private File file;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getBig() {
        return big;
    }

    public void setBig(String big) {
        this.big = big;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }
}
