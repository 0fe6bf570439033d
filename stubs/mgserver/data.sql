-- Data of the MG server stand-in.
CREATE TABLE accounts (id INT PRIMARY KEY, name VARCHAR(100), owner VARCHAR(100));
INSERT INTO accounts VALUES (1, 'ACCOUNT_ADMINISTRATION', 'administrator'), (2, 'ACCOUNT_EXCHANGE', 'administrator');

CREATE TABLE Note (ID INT IDENTITY PRIMARY KEY, Subject VARCHAR(255), Body VARCHAR(4000), ParentName VARCHAR(255), FkUserMailboxEmail VARCHAR(255));
INSERT INTO Note (Subject, Body, ParentName, FkUserMailboxEmail) VALUES ('Welcome', 'First note', 'Notes', 'administrator@corp.example');

-- Item IDs of the MG server are strings (SimpleExample reads them with getString).
CREATE TABLE Appointment (ID VARCHAR(255) DEFAULT RANDOM_UUID() PRIMARY KEY, Subject VARCHAR(255), Body VARCHAR(4000), StartDate TIMESTAMP, EndDate TIMESTAMP, FkUserMailboxEmail VARCHAR(255));
INSERT INTO Appointment (Subject, Body, StartDate, EndDate, FkUserMailboxEmail) VALUES
  ('Team meeting', 'Weekly', TIMESTAMP '2026-12-01 09:00:00', TIMESTAMP '2026-12-01 10:00:00', 'administrator@corp.example'),
  ('Review', 'Quarterly review', TIMESTAMP '2026-12-03 14:30:00', TIMESTAMP '2026-12-03 15:00:00', 'administrator@corp.example');

CREATE TABLE users (id INT PRIMARY KEY, name VARCHAR(100), email VARCHAR(255));
INSERT INTO users VALUES (1, 'jdoe', 'jdoe@corp.example'), (2, 'administrator', 'administrator@corp.example');

-- CRM (MS Dynamics) contacts and their parent accounts, as DynamicsGroupware reads them: a full one, one
-- without account, one with NULL birthdate and an inactive one (statuscode 2).
CREATE TABLE account (accountid VARCHAR(36) PRIMARY KEY, name VARCHAR(160));
INSERT INTO account VALUES ('a0000000-0000-0000-0000-000000000001', 'Example GmbH');
CREATE TABLE contact (contactid VARCHAR(36) PRIMARY KEY, firstname VARCHAR(50), lastname VARCHAR(50), salutation VARCHAR(100),
  jobtitle VARCHAR(100), birthdate DATE, address1_line1 VARCHAR(250), address1_postalcode VARCHAR(20), address1_city VARCHAR(80),
  address1_stateorprovince VARCHAR(50), address1_country VARCHAR(80), emailaddress1 VARCHAR(100), websiteurl VARCHAR(200),
  telephone1 VARCHAR(50), telephone2 VARCHAR(50), telephone3 VARCHAR(50), mobilephone VARCHAR(50), fax VARCHAR(50),
  parentcustomerid VARCHAR(36), statuscode INT);
INSERT INTO contact VALUES
  ('c0000000-0000-0000-0000-000000000001', 'Anna', 'Berger', 'Dr.', 'Buyer', DATE '1980-03-07', 'Hauptstr. 1', '10115', 'Berlin',
   'Berlin', 'Germany', 'anna.berger@example.com', 'http://www.example.com', '030 1234567', '030 1234500', '+44 20 7946 0000',
   '+49 (0)171 2345678', '030 1234568', 'a0000000-0000-0000-0000-000000000001', 1),
  ('c0000000-0000-0000-0000-000000000002', 'Ben', 'Krause', NULL, NULL, DATE '1975-12-24', NULL, NULL, 'Hamburg',
   NULL, NULL, 'ben@example.org', NULL, '040 987654', NULL, NULL, NULL, NULL, NULL, 1),
  ('c0000000-0000-0000-0000-000000000003', 'Clara', 'Vogel', NULL, 'Sales', NULL, NULL, NULL, NULL,
   NULL, NULL, NULL, NULL, NULL, NULL, NULL, '0160 5550001', NULL, 'a0000000-0000-0000-0000-000000000001', 1),
  ('c0000000-0000-0000-0000-000000000004', 'Dirk', 'Lang', NULL, NULL, NULL, NULL, NULL, NULL,
   NULL, NULL, NULL, NULL, '089 111222', NULL, NULL, NULL, NULL, NULL, 2);
CREATE TABLE attachments (ID INT IDENTITY PRIMARY KEY, MessageId VARCHAR(255), Name VARCHAR(255), ContentType VARCHAR(100), Content VARBINARY(1000000));
INSERT INTO attachments (MessageId, Name, ContentType, Content) VALUES
  ('AAMkADc0M2QzNWU2LTgyZDctNDFjYS1hMjNiLTY0N2EzNTg0ZGVmMABGAAAAAACz7pdTETgYQb9Pb2Xxt9ZmBwBx6L9Ua771TJIaThCK0SxCAAAAi0B7AAC98hwearZ4Qox/7iiYtPSyAAHuSRAMAAA=', 'agenda.txt', 'text/plain', X'4167656E6461'),
  ('AAMkADc0M2QzNWU2LTgyZDctNDFjYS1hMjNiLTY0N2EzNTg0ZGVmMABGAAAAAACz7pdTETgYQb9Pb2Xxt9ZmBwBx6L9Ua771TJIaThCK0SxCAAAAi0B7AAC98hwearZ4Qox/7iiYtPSyAAHuSRAMAAA=', 'logo.png', 'image/png', X'89504E470D0A1A0A');

-- Messages: an item's href is its ID (test.executeUpdate inserts without one); Content is what
-- SP_SAVE_MESSAGE_MSG and SP_SAVE_MESSAGE_EML return. An attachment's href is "message ID/name".
CREATE TABLE Message (ID VARCHAR(255) DEFAULT RANDOM_UUID() PRIMARY KEY, [FROM] VARCHAR(255), [TO] VARCHAR(255), Subject VARCHAR(255),
  Folder VARCHAR(255) DEFAULT 'Inbox', Content VARBINARY(1000000));
INSERT INTO Message (ID, [FROM], [TO], Subject, Content) VALUES
  ('AAMkADc0M2QzNWU2LTgyZDctNDFjYS1hMjNiLTY0N2EzNTg0ZGVmMABGAAAAAACz7pdTETgYQb9Pb2Xxt9ZmBwBx6L9Ua771TJIaThCK0SxCAAAAi0B7AAC98hwearZ4Qox/7iiYtPSyAAHuSRAMAAA=',
   'jdoe@corp.example', 'administrator@corp.example', 'Agenda and logo', CAST('Subject: Agenda and logo' || CHAR(13) || CHAR(10) AS VARBINARY)),
  ('AAMkAGEwNzAwOWEwLTIyN2UtNDI3ZS05ZTViLWY2ZGYwNGJjMzJiZgBGAAAAAADaSW76mtBSS6LITIhZ8mz9BwCn2JXQzaUET44AKzvfRPy5AAAAAAARAACn2JXQzaUET44AKzvfRPy5AABXmv4cAAA=',
   'administrator@corp.example', 'jdoe@corp.example', 'Quarterly figures',
   CAST('From: administrator@corp.example' || CHAR(13) || CHAR(10) || 'To: jdoe@corp.example' || CHAR(13) || CHAR(10)
   || 'Subject: Quarterly figures' || CHAR(13) || CHAR(10) || CHAR(13) || CHAR(10) || 'See the attached figures.' || CHAR(13) || CHAR(10) AS VARBINARY));

-- CRM invoices, as SimpleExample.SelectInvoiceByTotalAmount selects them.
CREATE TABLE invoice (invoiceid VARCHAR(36) PRIMARY KEY, name VARCHAR(300), totalamount DECIMAL(19,4));
INSERT INTO invoice VALUES ('i0000000-0000-0000-0000-000000000001', 'Licences 2026', 1250.5000),
  ('i0000000-0000-0000-0000-000000000002', 'Support 2026', 480.0000), ('i0000000-0000-0000-0000-000000000003', 'Training', 1250.5000);

-- Stored procedures of the stand-in (mgserver.Procedures); the driver's EXEC runs them as CALL.
CREATE ALIAS SP_SELECT_ATTACHMENTS FOR 'mgserver.Procedures.selectAttachments';
CREATE ALIAS SP_SAVE_ATTACHMENT FOR 'mgserver.Procedures.saveAttachment';
CREATE ALIAS SP_INSERT_ATTACHMENT FOR 'mgserver.Procedures.insertAttachment';
CREATE ALIAS SP_SAVE_MESSAGE_MSG FOR 'mgserver.Procedures.saveMessage';
CREATE ALIAS SP_SAVE_MESSAGE_EML FOR 'mgserver.Procedures.saveMessage';
CREATE ALIAS SP_COPY_ITEM_FOLDER FOR 'mgserver.Procedures.copyItem';
CREATE ALIAS SpSysOdbcTables FOR 'mgserver.Procedures.tables';
CREATE ALIAS SpSysOdbcColumns FOR 'mgserver.Procedures.columns';
CREATE ALIAS SpSysOdbcPrimaryKeys FOR 'mgserver.Procedures.primaryKeys';
CREATE ALIAS SpSysOdbcProcedures FOR 'mgserver.Procedures.procedures';
CREATE ALIAS SpSysOdbcProcedureColumns FOR 'mgserver.Procedures.procedureColumns';
CREATE ALIAS SpSysOdbcTypes FOR 'mgserver.Procedures.types';
