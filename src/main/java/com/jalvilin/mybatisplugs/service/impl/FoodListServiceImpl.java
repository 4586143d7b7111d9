/*
 * Imports a weekly meal plan from an uploaded Word .docx file and exports a stored plan back out
 * as a new .docx download. uploadFoodList reads every table in the document and skips the first
 * two rows of each table as headers. Each remaining row becomes one FoodList, and its first seven
 * cells fill the day, breakfast, breakfast ingredients, morning snack, lunch, lunch ingredients
 * and afternoon snack. All rows point to a single new Recipes parent whose id is created before
 * parsing starts. export loads a Recipes and its FoodList rows by id and writes them as paragraphs
 * into a fresh document, which downloadDocx then streams to the HTTP response as an attachment.
 */
package com.jalvilin.mybatisplugs.service.impl;

import com.jalvilin.mybatisplugs.base.Account;
import com.jalvilin.mybatisplugs.base.BaseServiceImpl;
import com.jalvilin.mybatisplugs.commons.utils.IdWorker;
import com.jalvilin.mybatisplugs.entity.FoodList;
import com.jalvilin.mybatisplugs.entity.Recipes;
import com.jalvilin.mybatisplugs.mapper.FoodListMapper;
import com.jalvilin.mybatisplugs.service.FoodListService;
import com.jalvilin.mybatisplugs.service.RecipesService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.poi.xwpf.usermodel.ParagraphAlignment;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.apache.poi.xwpf.usermodel.XWPFParagraph;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.ContentDisposition;
import org.springframework.stereotype.Service;
import org.springframework.web.multipart.MultipartFile;

/**
 * 食谱（FoodList）表服务实现类
 *
 */
@Service
public class FoodListServiceImpl extends BaseServiceImpl<FoodListMapper, FoodList> implements FoodListService {

    /**
     * Used to insert the parent Recipes on upload and to load it again on export.
     */
    @Autowired
    private RecipesService recipesService;

    /**
     * Returns false only when the file cannot be opened or parsed as a .docx. Once parsing
     * succeeds it returns true, even if no data rows were found.
     */
    @Override
    public boolean uploadFoodList(MultipartFile file, Account account) {
        //创建xwpfDocument对象
        XWPFDocument document=null;
        //获取word表格输入流
        try (InputStream io = file.getInputStream()) {
            document = new XWPFDocument(io);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        // Tables are returned in document order, and rows from every table go into the same plan.
        List<XWPFTable> tables = document.getTables();

        Recipes  recipes = new Recipes();
        // The id is assigned here, before any row is parsed, so that every FoodList can carry
        // recipesId before the parent row is stored.
        recipes.setId(IdWorker.getId());
        recipes.setPerson(account.getUsername());
        recipes.setPersonId(account.getId());
        recipes.setCtime(new Date());
        // The plan name and times both come from the file name. For example, "week1.docx" gives
        // name "week1食谱" and times "week1"; replace strips every ".docx" in the name.
        recipes.setName(file.getOriginalFilename().replace(".docx","")+"食谱");
        recipes.setTimes(file.getOriginalFilename().replace(".docx",""));

        List<FoodList> savefoodListList = new ArrayList<>();
        //表格数量
        for (XWPFTable table:tables) {
            int num = table.getNumberOfRows();//得到行数
            for (int i=0;i<num;i++){
                XWPFTableRow row = table.getRow(i);
                List<XWPFTableCell> tableCells = row.getTableCells();
                // Rows 0 and 1 are headers, so a table with 9 rows produces 7 FoodList records.
                if(i != 0 && i!=1) {//i为0和1代表的是表头数据
                    int column = tableCells.size();//得到列数
                    // One FoodList is built per data row. Any cells past index 6 are visited but
                    // match no branch, so they are ignored.
                    FoodList foodList = new FoodList();
                    //遍历单个表格的列 第一列:是周几
                    for (int m=0;m<column;m++){
                        //所属食谱ID
                        foodList.setRecipesId(recipes.getId());
                        XWPFTableCell cell = tableCells.get(m);
                        if(m == 0){
                            foodList.setWhatDay(cell.getText());
                        }
                        //早餐
                        else if (1 == m) {
                            // Each paragraph in the cell is joined with a trailing space.
                            // Paragraphs "rice" and "egg" give "rice egg ".
                            StringBuffer sb = new StringBuffer();
                            List<XWPFParagraph> paragraphs = cell.getParagraphs();
                            for (XWPFParagraph paragraph : paragraphs) {
                                sb.append(paragraph.getText()).append(" ");
                            }
                            foodList.setBreakfast(sb.toString());
                        }
                        //早餐原料
                        else if(2 == m){
                            foodList.setIngredientEarly(cell.getText());
                        }
                        //早点
                        else if(3 == m){
                            // Works like breakfast, but each paragraph first loses every run of
                            // digits. A paragraph "Milk150" therefore becomes "Milk ".
                            StringBuffer sb = new StringBuffer();
                            List<XWPFParagraph> paragraphs = cell.getParagraphs();
                            for (XWPFParagraph paragraph : paragraphs) {
                                //去除字符串中的数字
                                sb.append(paragraph.getText().replaceAll("\\d+","")).append(" ");
                            }
                            foodList.setEarlySnack(sb.toString());
                        }
                        //午餐
                        else if(4 == m){
                            StringBuffer sb = new StringBuffer();
                            List<XWPFParagraph> paragraphs = cell.getParagraphs();
                            for (XWPFParagraph paragraph : paragraphs) {
                                sb.append(paragraph.getText()).append(" ");
                            }
                            foodList.setLunch(sb.toString());
                        }
                        //午餐原料
                        else if(5 == m){
                            foodList.setIngredientLunch(cell.getText());
                        }
                        //午点 找加粗的为午点
                        else if(6 == m){
                            // Only bold runs are kept. Plain text in this cell is dropped, and
                            // each bold run's string form is followed by a space.
                            StringBuffer sb = new StringBuffer();
                            List<XWPFParagraph> paragraphs = cell.getParagraphs();
                            for (XWPFParagraph paragraph : paragraphs) {
                                List<XWPFRun> runs = paragraph.getRuns();
                                for (XWPFRun run : runs) {
                                    if(run.isBold()){
                                        sb.append(run.toString()).append(" ");
                                    }
                                }
                            }
                            foodList.setLunchSnack(sb.toString());
                        }
                    }
                    savefoodListList.add(foodList);
                }
           }
        }
        try {
            // The document is closed after all values have been copied out, and any error on close
            // is ignored.
            document.close();
        } catch (Exception ex) {
        }
        // Rows are batch-saved only when the parent insert returned non-null and at least one row
        // was parsed. saveBatch is inherited from BaseServiceImpl.
        if(recipesService.insert(recipes) != null && CollectionUtils.isNotEmpty(savefoodListList)){
            saveBatch(savefoodListList);
        }
        return true;
    }

    /**
     * The id must match a stored Recipes, because its times value is used in both the title and
     * the file name.
     */
    @Override
    public void export(HttpServletResponse response,Long id) {
        Recipes recipes = recipesService.getById(id);

        XWPFDocument xwpfDocument = new XWPFDocument();
        XWPFParagraph paragraph = xwpfDocument.createParagraph();
        paragraph.setAlignment(ParagraphAlignment.CENTER);
        XWPFRun run = paragraph.createRun();
        run.setText("示例托儿所幼儿食谱_"+recipes.getTimes() );

        XWPFRun lineBreak = paragraph.createRun();
        // A run containing "\r\n" separates the centred title from the per-day paragraphs that
        // follow.
        lineBreak.setText("\r\n");

        // selectListFood fetches this plan's rows by recipes id, and the rows are written in the
        // order returned.
        List<FoodList> foodListList = baseMapper.selectListFood(id);

        for (FoodList foodList : foodListList) {
            // Each day gets one left-aligned paragraph holding five runs: the day followed by four
            // meals, each ending in "\r".
            XWPFParagraph xwpfParagraph = xwpfDocument.createParagraph();
            //设置对齐方式
            xwpfParagraph.setAlignment(ParagraphAlignment.LEFT);
            XWPFRun xwpfRun = xwpfParagraph.createRun();
            // The day text is prefixed with 周, so an imported cell "一" is written out as "周一".
            xwpfRun.setText("周"+foodList.getWhatDay()+"\r");

            XWPFRun xwpfRunZaoCan = xwpfParagraph.createRun();
            xwpfRunZaoCan.setText("早餐："+foodList.getBreakfast()+"\r");

            XWPFRun xwpfRunZaoDian = xwpfParagraph.createRun();
            xwpfRunZaoDian.setText("早点："+foodList.getEarlySnack()+"\r");

            XWPFRun xwpfRunWuCan = xwpfParagraph.createRun();
            xwpfRunWuCan.setText("午餐："+foodList.getLunch()+"\r");

            XWPFRun xwpfRunWudian = xwpfParagraph.createRun();
            xwpfRunWudian.setText("午点："+foodList.getLunchSnack()+"\r");
        }

        // The download name follows the same pattern, for example "幼儿食谱week1.docx" when times is
        // "week1".
        downloadDocx(response,"幼儿食谱"+recipes.getTimes()+".docx",xwpfDocument);

        try {
            // The document is closed only after it has been written to the response.
            xwpfDocument.close();
        } catch (Exception ex) {
        }
    }

    /**
     * 下载word文档
     * @param response 响应
     * @param fileName 文件名称
     * @param doc XWPFDocument
     */
    public void downloadDocx(HttpServletResponse response,String fileName,XWPFDocument doc) {
        //清空response
        response.reset();
        // reset runs before this so that headers or buffered output set earlier do not mix with
        // the file.
        response.setCharacterEncoding("UTF-8");
        //设置response的Header
        response.setContentType("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
        // Spring's ContentDisposition encodes the UTF-8 file name, so non-ASCII names such as the
        // Chinese prefix survive in the header.
        response.addHeader("Content-Disposition", ContentDisposition.attachment().filename(fileName, StandardCharsets.UTF_8).build().toString());
        // The whole document is serialised into memory first and then copied to the response. Both
        // streams are closed by the try-with-resources block.
        try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
             OutputStream os = response.getOutputStream()) {
            doc.write(bos);
            os.write(bos.toByteArray());
            os.flush();
        } catch (Exception e) {
            // Write failures are only printed, so the caller gets no signal that the download
            // failed.
            e.printStackTrace();
        }
    }
}
